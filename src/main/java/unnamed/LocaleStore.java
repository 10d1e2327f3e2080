/*
 * Saves the chosen locale as a string in private shared preferences and parses it back, using an
 * in-memory locale, English by default, when nothing is saved or the string cannot be parsed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public final class LocaleStore {

  private static final String PREF_LANGUAGE = "pref_language";
  private static final String KEY_LANGUAGE = "key_language";

  private static Locale currentLocale = Locale.ENGLISH;

  public static void setCurrentLocale(Locale locale) {
    currentLocale = locale;
  }

  public static Locale getCurrentLocale() {
    return currentLocale;
  }

  public static void persistLocale(Context context, Locale locale) {
    Locale.setDefault(locale);
    SharedPreferences sp = context.getSharedPreferences(PREF_LANGUAGE, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    editor.putString(KEY_LANGUAGE, locale.toString());
    // apply writes to disk asynchronously; reads in the same process already see the new value.
    editor.apply();
  }

  public static Locale getPersistedLocale(Context context) {
    SharedPreferences sp = context.getSharedPreferences(PREF_LANGUAGE, Context.MODE_PRIVATE);
    String localeCode = sp.getString(KEY_LANGUAGE, currentLocale.toString());
    String[] pair = localeCode.split("_");
    if (pair.length == 1) {
      return new Locale(pair[0]);
    } else if (pair.length == 2) {
      return new Locale(pair[0], pair[1].toUpperCase());
    } else {
      // Three or more parts, such as en_US_POSIX, fall back to the in-memory locale.
      return currentLocale;
    }
  }
}
