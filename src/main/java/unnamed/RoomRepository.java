/*
 * Realm repository for Room records keyed by the roomId field, using only the shared base
 * operations.
 */
package unnamed;

import io.realm.Realm;

import javax.inject.Inject;

public final class RoomRepository extends RealmRepository<Room> {
  public static RoomRepository create(Realm realm) {
    return new RoomRepository(realm);
  }

  @Inject RoomRepository(Realm realm) {
    super(realm);
  }

  @Override public final String getPrimaryKey() {
    return "roomId";
  }
}
