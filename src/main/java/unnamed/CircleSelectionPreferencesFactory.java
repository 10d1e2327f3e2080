package unnamed;

import javax.inject.Provider;

/**
 * get() builds a new CircleSelectionPreferences on each call from whatever storageProvider
 * returns.
 */
public final class CircleSelectionPreferencesFactory implements InstanceFactory {
    private final Provider<CacheStorage> storageProvider;

    private CircleSelectionPreferencesFactory(Provider<CacheStorage> storageProvider) {

        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        return new CircleSelectionPreferences(storageProvider.get());
    }

    public static CircleSelectionPreferencesFactory create(Provider<CacheStorage> storageProvider) {
        return new CircleSelectionPreferencesFactory(storageProvider);
    }
}
