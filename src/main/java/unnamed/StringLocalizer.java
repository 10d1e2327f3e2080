/*
 * Builds a context whose configuration carries the requested locale, then reads the string from
 * that context and formats it with any arguments given.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.Locale;

/** Reads a string resource in a given language, whatever the device's language is. */
public final class StringLocalizer {

    private StringLocalizer() {
    }

    public static String localize(Context context, int resId, String language, Object... args) {
        Context localized = context;
        // A null or empty language keeps the context's own locale.
        if (!TextUtils.isEmpty(language)) {
            // Copied, so the context's own configuration stays unchanged.
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(new Locale(language));
            localized = context.createConfigurationContext(configuration);
        }
        // With no arguments, plain getString runs and the string is not formatted, so a literal
        // such as "50%" comes back as written.
        return args.length == 0 ? localized.getString(resId) : localized.getString(resId, args);
    }
}
