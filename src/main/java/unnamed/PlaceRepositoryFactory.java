/*
 * Dagger-style factory that builds a new PlaceRepository from a fresh realm and AreaStore on each
 * get(). The constructor is private, so create() is how the factory is obtained.
 */
package unnamed;

import io.realm.Realm;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PlaceRepositoryFactory implements Factory {
  private final Provider<Realm> realmProvider;

  private final Provider<AreaStore> iconRepositoryProvider;

  private PlaceRepositoryFactory(Provider<Realm> realmProvider,
      Provider<AreaStore> iconRepositoryProvider) {
    this.realmProvider = realmProvider;
    this.iconRepositoryProvider = iconRepositoryProvider;
  }

  @Override public final Object get() {
    return new PlaceRepository(realmProvider.get(), iconRepositoryProvider.get());
  }

  public static PlaceRepositoryFactory create(Provider<Realm> realmProvider,
      Provider<AreaStore> iconRepositoryProvider) {
    return new PlaceRepositoryFactory(realmProvider, iconRepositoryProvider);
  }
}
