/*
 * Dagger factory for CircleSelectionPreferences. Each get call builds a new instance over the
 * CacheStorage that the provider returns at that moment, not one captured when the factory was
 * created.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CircleSelectionPreferencesFactory implements Factory {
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
