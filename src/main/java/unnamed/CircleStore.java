/*
 * Realm repository for LocalMemberSettings rows keyed on "id", with one lookup of every row whose
 * circleId matches.
 */
package unnamed;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

public final class CircleStore extends RealmRepository<LocalMemberSettings> {
   @Inject
   CircleStore(Realm realm) {
      super(realm);
   }

   public final List getByCircleId(int circleId) {
      // The integer id is boxed for the query, and the live results pass through toUnmanagedList
      // before they are returned.
      return this.toUnmanagedList(this.query().equalTo("circleId", Integer.valueOf(circleId)).findAll());
   }

   @Override
   public final String getPrimaryKey() {
      return "id";
   }
}
