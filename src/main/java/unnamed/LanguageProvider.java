/*
 * Stores the push token and the preferred language string in CacheStorage. create gives an
 * instance over a fresh CacheStorage for use outside injection.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class LanguageProvider extends StoreBase {

    public static LanguageProvider create() {
        return new LanguageProvider(new CacheStorage());
    }

    @Inject
    LanguageProvider(CacheStorage store) {
        super(store);
    }

    public final void setPushToken(String pushToken) {
        store.put("key_push_token", pushToken);
    }

    public final String getPushToken() {
        return store.getOrDefault("key_push_token", "");
    }

    public final void setLanguage(String language) {
        store.put("key_language", language);
    }

    public final String getLanguage() {
        String defaultLanguage = "";
        String value = store.getOrDefault("key_language", defaultLanguage);
        // An empty or missing value falls back to the default locale's language code, which is
        // then written back. Later calls keep returning that code even if the device locale
        // changes.
        if (TextUtils.isEmpty(value)) {
            value = Locale.getDefault().getLanguage();
            setLanguage(value);
        }
        return value;
    }
}
