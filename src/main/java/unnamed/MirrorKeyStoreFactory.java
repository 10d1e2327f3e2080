/*
 * Supplies MirrorKeyStore for injection: each get call takes a CacheStorage from the provider and
 * wraps it, so the store reads and writes key_mirror_ac through that storage.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MirrorKeyStoreFactory implements Factory {
  private final Provider<CacheStorage> storageProvider;

  private MirrorKeyStoreFactory(Provider<CacheStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public final Object get() {
    return new MirrorKeyStore(storageProvider.get());
  }

  public static MirrorKeyStoreFactory create(Provider<CacheStorage> storageProvider) {
    return new MirrorKeyStoreFactory(storageProvider);
  }
}
