/*
 * Resolves string resources through StringLocalizer, using the language from a LanguageProvider
 * or, if there is none, the default locale. Instances come from Dagger injection, which supplies
 * both the App and the provider, or from create. create builds a provider only when the context is
 * the App.
 */
package unnamed;

import android.content.Context;

import com.fennetec.tracker.App;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class StringResolver {
    private final Context context;
    private final LanguageProvider localeProvider;

    /**
     * Entry point for code outside injection. It uses the private constructor, so a context that
     * is not the App gets no LanguageProvider.
     */
    public static StringResolver create(Context context) {
        return new StringResolver(context);
    }

    @Inject
    StringResolver(App context, LanguageProvider localeProvider) {
        this.context = context;
        this.localeProvider = localeProvider;
    }

    private StringResolver(Context context) {
        this.context = context;
        // Any other context leaves localeProvider null, and getLanguage then falls back to
        // Locale.getDefault().
        if (context instanceof App) {
            this.localeProvider = LanguageProvider.create();
        } else {
            this.localeProvider = null;
        }
    }

    public final String getString(int resId) {
        return StringLocalizer.localize(context, resId, getLanguage());
    }

    public final String getFormattedString(int resId, Object... args) {
        return StringLocalizer.localize(context, resId, getLanguage(), args);
    }

    /**
     * Read on each call, so a change in the provider or default locale affects the next string
     * resolved.
     */
    private String getLanguage() {
        if (localeProvider == null)
            return Locale.getDefault().getLanguage();
        return localeProvider.getLanguage();
    }
}
