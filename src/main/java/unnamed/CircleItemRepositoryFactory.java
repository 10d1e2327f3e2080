/*
 * Dagger-style factory that builds a new CircleItemRepository on every get(), taking the store and
 * realm from their providers at that moment. The constructor is private, so create() is how the
 * factory is obtained.
 */
package unnamed;

import io.realm.Realm;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CircleItemRepositoryFactory implements Factory {
  private final Provider<CircleStore> daoProvider;

  private final Provider<Realm> realmProvider;

  private CircleItemRepositoryFactory(Provider<CircleStore> daoProvider,
      Provider<Realm> realmProvider) {
    this.daoProvider = daoProvider;
    this.realmProvider = realmProvider;
  }

  @Override public final Object get() {
    return new CircleItemRepository(daoProvider.get(), realmProvider.get());
  }

  public static CircleItemRepositoryFactory create(Provider<CircleStore> daoProvider,
      Provider<Realm> realmProvider) {
    return new CircleItemRepositoryFactory(daoProvider, realmProvider);
  }
}
