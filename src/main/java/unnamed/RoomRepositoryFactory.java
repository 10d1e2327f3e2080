/*
 * Dagger-style factory for RoomRepository. get() builds one from a realm taken from the provider
 * on each call, and newInstance builds one from a realm already at hand.
 */
package unnamed;

import io.realm.Realm;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RoomRepositoryFactory implements Factory {
  private final Provider<Realm> realmProvider;

  private RoomRepositoryFactory(Provider<Realm> realmProvider) {
    this.realmProvider = realmProvider;
  }

  @Override public final Object get() {
    return new RoomRepository(realmProvider.get());
  }

  public static RoomRepositoryFactory create(Provider<Realm> realmProvider) {
    return new RoomRepositoryFactory(realmProvider);
  }

  public static RoomRepository newInstance(Realm realm) {
    return new RoomRepository(realm);
  }
}
