/*
 * Dagger factory whose get returns a new LanguageProvider, the class holding the push token. It is
 * built over the CacheStorage taken from the provider on each call.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PushPreferencesFactory implements Factory {
    private final Provider<CacheStorage> storageProvider;

    private PushPreferencesFactory(Provider<CacheStorage> storageProvider) {

        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        return new LanguageProvider(storageProvider.get());
    }

    public static PushPreferencesFactory create(Provider<CacheStorage> storageProvider) {
        return new PushPreferencesFactory(storageProvider);
    }

}
