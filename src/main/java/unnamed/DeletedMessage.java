/*
 * Realm record of a deleted message, keyed by the message id and holding its room and a delete
 * status code; getIdentifier exposes that same id for Identifiable lookups.
 */
package unnamed;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DeletedMessage extends RealmObject implements DeletedMessageInterface, Identifiable<String> {
 @PrimaryKey
 private String id;
 private String roomId;
 private int deleteStatus;

 public DeletedMessage() {
 }

 /**
  * The message id becomes the Realm primary key, which must be unique among stored DeletedMessage
  * records.
  */
 public DeletedMessage(String messageId, String roomId, int deleteStatus) {
  setId(messageId);
  setRoomId(roomId);
  setDeleteStatus(deleteStatus);
 }

 @Override
 public String toString() {
  return "DeletedMessage{" +
   "id='" + getId() + '\'' +
   ", roomId='" + getRoomId() + '\'' +
   ", deleteStatus=" + getDeleteStatus() +
   '}';
 }

 @Override
 public int getDeleteStatus() {
  return deleteStatus;
 }

 @Override
 public void setDeleteStatus(int deleteStatus) {
  this.deleteStatus = deleteStatus;
 }

 @Override
 public String getId() {
  return id;
 }

 @Override
 public void setId(String id) {
  this.id = id;
 }

 @Override
 public String getRoomId() {
  return roomId;
 }

 @Override
 public void setRoomId(String roomId) {
  this.roomId = roomId;
 }

 @Override
 public final String getIdentifier() {
  return getId();
 }
}
