/*
 * Dagger factory that creates a new InviteCodePreferences per get call. It hands over whatever
 * CacheStorage the provider supplies at that moment.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class InviteCodePreferencesFactory implements Factory {
    private final Provider<CacheStorage> storageProvider;

    private InviteCodePreferencesFactory(Provider<CacheStorage> storageProvider) {

        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        return new InviteCodePreferences(storageProvider.get());
    }

    public static InviteCodePreferencesFactory create(Provider<CacheStorage> storageProvider) {
        return new InviteCodePreferencesFactory(storageProvider);
    }

}
