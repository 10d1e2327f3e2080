/*
 * Realm record linking a room to a bot, built from a RoomBotResponse by wrapping its room in a
 * Link and copying the bot name and id.
 */
package unnamed;

import io.realm.RealmObject;

import android.net.Uri;

/** A local model linking a room to a bot */
public class RoomBot extends RealmObject implements RoomBotInterface, Identifiable<String> {
 private Link room;
 private String botName;
 private int botId;

 /**
  * Returns null for a null response instead of throwing, so callers can pass an optional field
  * straight through.
  */
 public static RoomBot fromResponse(RoomBotResponse response) {
  if (response == null) return null;
  return new RoomBot(response);
 }

 public RoomBot() {
 }

 private RoomBot(Link room, String botName, int botUserId) {
  setRoom(room);
  setBotName(botName);
  setBotId(botUserId);
 }

 /**
  * Unlike fromResponse, this needs a non-null response, since its fields are read directly.
  */
 public RoomBot(RoomBotResponse response) {
  this(new Link(response.room), response.botName, response.botId);
 }

 @Override
 public String toString() {
  return "RoomBot{" +
   "room=" + getRoom() +
   ", botName='" + getBotName() + '\'' +
   ", botId=" + getBotId() +
   '}';
 }

 /**
  * Parses a fixed resource URI and returns it as a string; it needs no instance.
  */
 public static String getDefaultAvatarUri() {
  return Uri.parse("android.resource://app.example/mipmap/ic_launcher").toString();
 }

 @Override
 public final String getIdentifier() {
  return null;
 }

 @Override
 public Link getRoom() {
  return room;
 }

 @Override
 public String getBotName() {
  return botName;
 }

 @Override
 public int getBotId() {
  return botId;
 }

 @Override
 public void setRoom(Link room) {
  this.room = room;
 }

 @Override
 public void setBotName(String botName) {
  this.botName = botName;
 }

 @Override
 public void setBotId(int botUserId) {
  this.botId = botUserId;
 }
}
