package unnamed;

import javax.inject.Inject;

/**
 * Realm store keyed by the "id" field.
 */
public final class TrackStore extends RealmRepository {
   @Inject
   public TrackStore(Realm realm) {
      super(realm);
   }

   @Override
   public final String getPrimaryKey() {
      return "id";
   }
}
