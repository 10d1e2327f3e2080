/*
 * Dagger-style factory for RoomStateRepository. get() takes a RoomRepository and a realm from
 * their providers on each call, and newInstance builds one from given objects.
 */
package unnamed;

import io.realm.Realm;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RoomStateRepositoryFactory implements Factory {
  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<Realm> realmProvider;

  private RoomStateRepositoryFactory(Provider<RoomRepository> roomRepositoryProvider,
      Provider<Realm> realmProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.realmProvider = realmProvider;
  }

  @Override public final Object get() {
    return new RoomStateRepository(roomRepositoryProvider.get(), realmProvider.get());
  }

  public static RoomStateRepositoryFactory create(Provider<RoomRepository> roomRepositoryProvider,
      Provider<Realm> realmProvider) {
    return new RoomStateRepositoryFactory(roomRepositoryProvider, realmProvider);
  }

  /**
   * The RoomRepository passed in is owned by the new repository and is closed when that repository
   * closes.
   */
  public static RoomStateRepository newInstance(RoomRepository roomRepository, Realm realm) {
    return new RoomStateRepository(roomRepository, realm);
  }
}
