package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Every get() builds a new RoomStateRepository from fresh provider values. newInstance builds one
 * directly from the given parts.
 */
public final class RoomStateRepositoryFactory implements Factory {
  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<duc> realmProvider;

  private RoomStateRepositoryFactory(Provider<RoomRepository> roomRepositoryProvider,
      Provider<duc> realmProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.realmProvider = realmProvider;
  }

  @Override public final Object get() {
    return new RoomStateRepository(roomRepositoryProvider.get(), realmProvider.get());
  }

  public static RoomStateRepositoryFactory create(Provider<RoomRepository> roomRepositoryProvider,
      Provider<duc> realmProvider) {
    return new RoomStateRepositoryFactory(roomRepositoryProvider, realmProvider);
  }

  public static RoomStateRepository newInstance(RoomRepository roomRepository, duc realm) {
    return new RoomStateRepository(roomRepository, realm);
  }
}
