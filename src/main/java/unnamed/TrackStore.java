/*
 * Realm repository for LocalLocation rows keyed on "id", relying entirely on the base class's
 * operations.
 */
package unnamed;

import io.realm.Realm;

import javax.inject.Inject;

public final class TrackStore extends RealmRepository<LocalLocation> {
   @Inject
   public TrackStore(Realm realm) {
      super(realm);
   }

   @Override
   public final String getPrimaryKey() {
      return "id";
   }
}
