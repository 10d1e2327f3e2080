/*
 * Realm repository for LocalMessage rows keyed on localId, with lookups by room and by the numeric
 * type field, each ordered by localDate ascending. The list methods use copyFromRealm to return
 * detached copies and return a new empty list when nothing matches. queryByRoomId returns live
 * results or null.
 */
package unnamed;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class MessageStore extends RealmRepository<LocalMessage> {
   public static MessageStore create(Realm realm) {
      return new MessageStore(realm);
   }

   @Inject
   MessageStore(Realm realm) {
      super(realm);
   }

   public final RealmResults queryByRoomId(String roomId) {
      RealmResults results = this.query().equalTo("roomId", roomId).sort("localDate", Sort.ASCENDING).findAll();
      // An empty result is returned as null, so callers must check for null rather than for
      // emptiness.
      return results.isEmpty()?null:results;
   }

   public final List getByRoomId(String roomId) {
      RealmResults results = this.queryByRoomId(roomId);
      // queryByRoomId has already turned an empty result into null, and either way no match yields
      // a new ArrayList.
      return results != null && !results.isEmpty()?this.realm.copyFromRealm(results):new ArrayList();
   }

   public final List getMessagesByRoom(String roomId) {
      // Unlike getByRoomId, this keeps only the room's rows of type 772.
      RealmResults results = this.query().equalTo("roomId", roomId).equalTo("type", Integer.valueOf(772)).sort("localDate", Sort.ASCENDING).findAll();
      List messages;
      if(results.isEmpty()) {
         messages = new ArrayList();
      } else {
         messages = this.realm.copyFromRealm(results);
      }

      return messages;
   }

   public final List getAllMessages() {
      // Same filter on type 772 as getMessagesByRoom, but across every room.
      RealmResults results = this.query().equalTo("type", Integer.valueOf(772)).sort("localDate", Sort.ASCENDING).findAll();
      List messages;
      if(results.isEmpty()) {
         messages = new ArrayList();
      } else {
         messages = this.realm.copyFromRealm(results);
      }

      return messages;
   }

   public final List getAllAlerts() {
      // Same shape as getAllMessages, selecting type 779 instead.
      RealmResults results = this.query().equalTo("type", Integer.valueOf(779)).sort("localDate", Sort.ASCENDING).findAll();
      List alerts;
      if(results.isEmpty()) {
         alerts = new ArrayList();
      } else {
         alerts = this.realm.copyFromRealm(results);
      }

      return alerts;
   }

   @Override
   public final String getPrimaryKey() {
      return "localId";
   }
}
