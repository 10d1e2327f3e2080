/*
 * Realm repository for Invitation rows keyed on "id", relying entirely on the base class's
 * operations.
 */
package unnamed;

import io.realm.Realm;

import javax.inject.Inject;

public final class SettingStore extends RealmRepository<Invitation> {
   @Inject
   public SettingStore(Realm realm) {
      super(realm);
   }

   @Override
   public final String getPrimaryKey() {
      return "id";
   }
}
