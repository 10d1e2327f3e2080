/*
 * Realm repository for DeletedMessage rows keyed on "id", looked up by roomId. getByRoomId returns
 * detached copies made with copyFromRealm, or a new empty list when no row matches.
 */
package unnamed;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class RoomStore extends RealmRepository<DeletedMessage> {
   public static RoomStore create(Realm realm) {
      return new RoomStore(realm);
   }

   @Inject
   RoomStore(Realm realm) {
      super(realm);
   }

   public final List getByRoomId(String roomId) {
      RealmResults results = this.queryByRoomId(roomId);
      return results.isEmpty()?new ArrayList():this.realm.copyFromRealm(results);
   }

   public final RealmResults queryByRoomId(String roomId) {
      // Unlike the MessageStore lookups, this query applies no ordering and returns the live
      // results even when they are empty.
      return this.query().equalTo("roomId", roomId).findAll();
   }

   @Override
   public final String getPrimaryKey() {
      return "id";
   }
}
