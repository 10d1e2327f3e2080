/*
 * Keeps one activity's resources in the locale saved by LocaleStore. The static wrap methods and
 * updateResources rebuild a context or Resources with that locale, choosing the mechanism by API
 * level. applyLocale records the saved locale in currentLocale, and checkLocaleChanged later
 * compares the saved locale with that record, restarting and recreating the activity on a
 * mismatch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import com.akexorcist.localizationactivity.ui.BlankDummyActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LocaleDelegate {

  final List<LocaleChangeListener> listeners = new ArrayList<>();
  public final Activity activity;

  boolean pendingRecreate = false;
  /**
   * Taken from LocaleStore's in-memory locale at construction; applyLocale replaces it.
   */
  Locale currentLocale = LocaleStore.getCurrentLocale();

  public LocaleDelegate(Activity activity) {
    this.activity = activity;
  }

  public final void addListener(LocaleChangeListener listener) {
    listeners.add(listener);
  }

  public final void checkLocaleChanged(final Context context) {
    // The Handler binds to the calling thread's looper, so this must be called on a looper thread,
    // and the check runs after the current message.
    final Handler handler = new Handler();
    handler.post(new Runnable() {
      @Override public final void run() {
        // Example: currentLocale en with saved fr compares "en" to "fr", so the activity is
        // restarted and recreated.
        if (!isSameLocale(context, currentLocale)) {
          notifyListeners();
          pendingRecreate = true;
          restartActivity();
          activity.recreate();
        }
        if (pendingRecreate) {
          for (LocaleChangeListener listener : listeners) {
          }
          pendingRecreate = false;
        }
      }
    });
  }

  public static Context wrapContext(Context context) {
    Locale locale = LocaleStore.getPersistedLocale(context);
    Configuration configuration = context.getResources().getConfiguration();
    // From API 24 the single-entry LocaleList is also made the process default before the
    // configuration context is built.
    if (Build.VERSION.SDK_INT >= 24) {
      configuration.setLocale(locale);
      LocaleList localeList = new LocaleList(locale);
      LocaleList.setDefault(localeList);
      configuration.setLocales(localeList);

      return context.createConfigurationContext(configuration);
    } else if (Build.VERSION.SDK_INT >= 17) {
      configuration.setLocale(locale);
      return context.createConfigurationContext(configuration);
    } else {
      return context;
    }
  }

  public static Context wrapContextCompat(Context context) {
    // Only acts below API 24; later levels return the context as given.
    if (Build.VERSION.SDK_INT < 24) {
      Locale currentLocale; //current - locale in configuration
      Configuration configuration = context.getResources().getConfiguration();
      if (Build.VERSION.SDK_INT >= 24) {
        currentLocale = configuration.getLocales().get(0);
      } else {
        currentLocale = configuration.locale;
      }
      Locale persistedLocale = LocaleStore.getPersistedLocale(context);
      // Compared ignoring case, so only differences such as en versus en_US lead to wrapping.
      if (!currentLocale.toString().equalsIgnoreCase(persistedLocale.toString())) {
        LocaleContextWrapper contextW = new LocaleContextWrapper(context);
        Configuration configurationNew = contextW.getResources().getConfiguration();

        if (Build.VERSION.SDK_INT >= 24) {
          configurationNew.setLocale(persistedLocale);
          LocaleList localeList = new LocaleList(persistedLocale);
          LocaleList.setDefault(localeList);
          configurationNew.setLocales(localeList);

          return contextW.createConfigurationContext(configurationNew);
        } else if (Build.VERSION.SDK_INT >= 17) {
          configurationNew.setLocale(persistedLocale);
          return contextW.createConfigurationContext(configurationNew);
        } else {
          return contextW;
        }
      } else {
        return context;
      }
    } else {
      return context;
    }
  }

  public final Resources updateResources(Resources resources) {

    // On API 24 and up the resources are returned untouched.
    if (Build.VERSION.SDK_INT < 24) {
      Configuration conf = resources.getConfiguration();
      conf.locale = LocaleStore.getPersistedLocale(activity);
      DisplayMetrics dm = resources.getDisplayMetrics();
      resources = new Resources(activity.getAssets(), dm, conf);
    }
    return resources;
  }

  public static boolean isSameLocale(Context context, Locale locale) {
    // Case-sensitive string match: saved en_US against a locale en gives false.
    String currentSavedLocaleCode = LocaleStore.getPersistedLocale(context).toString();
    return locale.toString().equals(currentSavedLocaleCode);
  }

  public final void notifyListeners() {
    for (LocaleChangeListener listener : listeners) {
    }
  }

  public final void restartActivity() {
    activity.startActivity(new Intent(activity, BlankDummyActivity.class));
  }

  public final void applyLocale() {
    Locale locale = LocaleStore.getPersistedLocale(activity);

    // Only below API 17 is the activity's live configuration updated in place.
    if (Build.VERSION.SDK_INT < 17) {
      Configuration config = activity.getResources().getConfiguration();
      config.locale = locale;
      DisplayMetrics dm = activity.getResources().getDisplayMetrics();
      activity.getResources().updateConfiguration(config, dm);
    }
    currentLocale = locale;
    // Writes the locale back to storage and sets it as the JVM default.
    LocaleStore.persistLocale(activity, locale);

    if (activity.getIntent().getBooleanExtra("activity_locale_changed", false)) {
      pendingRecreate = true;
      // The extra is removed so a later applyLocale call on the same intent does not flag it
      // again.
      activity.getIntent().removeExtra("activity_locale_changed");
    }
  }


}
