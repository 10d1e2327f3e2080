/*
 * Dagger factory for LastLocationPreferences. Each get pulls a CacheStorage from the provider and
 * returns a new instance built on it.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LastLocationPreferencesFactory implements Factory {
    private final Provider<CacheStorage> storageProvider;

    private LastLocationPreferencesFactory(Provider<CacheStorage> storageProvider) {

        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        return new LastLocationPreferences(storageProvider.get());
    }

    public static LastLocationPreferencesFactory create(Provider<CacheStorage> storageProvider) {
        return new LastLocationPreferencesFactory(storageProvider);
    }

}
