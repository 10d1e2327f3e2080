/*
 * Supplies CacheStorage for injection: create only keeps the App provider, and each get call
 * returns a new CacheStorage whose methods all delegate to LocalStorage.
 */
package unnamed;

import com.fennetec.tracker.App;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CacheStorageFactory implements Factory {
  private final Provider<App> appProvider;

  private CacheStorageFactory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public final Object get() {
    appProvider.get();
    return new CacheStorage();
  }

  public static CacheStorageFactory create(Provider<App> appProvider) {
    return new CacheStorageFactory(appProvider);
  }
}
