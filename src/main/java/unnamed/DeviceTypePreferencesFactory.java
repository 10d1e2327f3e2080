/*
 * Dagger factory that returns a fresh DeviceTypePreferences on every get. The CacheStorage comes
 * from the provider at call time, and the package-private constructor is reached because the
 * factory shares its package.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DeviceTypePreferencesFactory implements Factory {
    private final Provider<CacheStorage> storageProvider;

    private DeviceTypePreferencesFactory(Provider<CacheStorage> storageProvider) {

        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        return new DeviceTypePreferences(storageProvider.get());
    }

    public static DeviceTypePreferencesFactory create(Provider<CacheStorage> storageProvider) {
        return new DeviceTypePreferencesFactory(storageProvider);
    }

}
