/*
 * Supplies UserSession for injection: create only keeps the two providers, and each get call asks
 * both for a value, passing the MirrorKeyStore and the CacheStorage to a new UserSession.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UserSessionFactory implements Factory {
  private final Provider<MirrorKeyStore> mirrorStoreProvider;

  private final Provider<CacheStorage> storageProvider;

  private UserSessionFactory(
      Provider<MirrorKeyStore> mirrorStoreProvider, Provider<CacheStorage> storageProvider) {
    this.mirrorStoreProvider = mirrorStoreProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public final Object get() {
    return new UserSession(mirrorStoreProvider.get(), storageProvider.get());
  }

  public static UserSessionFactory create(
      Provider<MirrorKeyStore> mirrorStoreProvider, Provider<CacheStorage> storageProvider) {
    return new UserSessionFactory(mirrorStoreProvider, storageProvider);
  }
}
