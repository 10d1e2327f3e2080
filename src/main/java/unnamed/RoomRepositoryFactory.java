package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Every get() builds a new RoomRepository. newInstance builds one directly without a provider.
 */
public final class RoomRepositoryFactory implements Factory {
  private final Provider<duc> realmProvider;

  private RoomRepositoryFactory(Provider<duc> realmProvider) {
    this.realmProvider = realmProvider;
  }

  @Override public final Object get() {
    return new RoomRepository(realmProvider.get());
  }

  public static RoomRepositoryFactory create(Provider<duc> realmProvider) {
    return new RoomRepositoryFactory(realmProvider);
  }

  public static RoomRepository newInstance(duc realm) {
    return new RoomRepository(realm);
  }
}
