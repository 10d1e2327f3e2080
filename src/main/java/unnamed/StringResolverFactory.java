/*
 * Dagger Factory that builds a StringResolver from an App provider and a LanguageProvider
 * provider.
 */
package unnamed;

import com.fennetec.tracker.App;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class StringResolverFactory implements Factory {
    private final Provider<App> appProvider;

    private final Provider<LanguageProvider> localeProvider;

    private StringResolverFactory(Provider<App> appProvider, Provider<LanguageProvider> localeProvider) {
        this.appProvider = appProvider;
        this.localeProvider = localeProvider;
    }

    public static StringResolverFactory create(Provider<App> appProvider, Provider<LanguageProvider> localeProvider) {
        return new StringResolverFactory(appProvider, localeProvider);
    }

    @Override
    public final Object get() {
        // Queries both providers and builds a new StringResolver on each call, returned as Object
        // because Factory is used raw.
        return new StringResolver(appProvider.get(), localeProvider.get());
    }
}
