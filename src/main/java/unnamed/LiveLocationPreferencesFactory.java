/*
 * Dagger factory producing a new LiveLocationPreferences on each get call. It is built over the
 * CacheStorage that the provider returns for that call.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LiveLocationPreferencesFactory implements Factory {
    private final Provider<CacheStorage> storageProvider;

    private LiveLocationPreferencesFactory(Provider<CacheStorage> storageProvider) {

        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        return new LiveLocationPreferences(storageProvider.get());
    }

    public static LiveLocationPreferencesFactory create(Provider<CacheStorage> storageProvider) {
        return new LiveLocationPreferencesFactory(storageProvider);
    }

}
