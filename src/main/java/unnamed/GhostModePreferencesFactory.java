/*
 * Dagger factory for GhostModePreferences. It asks the provider for CacheStorage on each get and
 * wraps it in a new instance, so instance reuse depends on how the component scopes it.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GhostModePreferencesFactory implements Factory {
    private final Provider<CacheStorage> storageProvider;

    private GhostModePreferencesFactory(Provider<CacheStorage> storageProvider) {

        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        return new GhostModePreferences(storageProvider.get());
    }

    public static GhostModePreferencesFactory create(Provider<CacheStorage> storageProvider) {
        return new GhostModePreferencesFactory(storageProvider);
    }

}
