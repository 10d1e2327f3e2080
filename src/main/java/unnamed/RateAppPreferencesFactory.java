/*
 * Dagger factory that constructs a new RateAppPreferences on each get. The CacheStorage is drawn
 * from the provider at that time.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RateAppPreferencesFactory implements Factory {
    private final Provider<CacheStorage> storageProvider;

    private RateAppPreferencesFactory(Provider<CacheStorage> storageProvider) {

        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        return new RateAppPreferences(storageProvider.get());
    }

    public static RateAppPreferencesFactory create(Provider<CacheStorage> storageProvider) {
        return new RateAppPreferencesFactory(storageProvider);
    }
}
