/*
 * Binds an activity's locale delegate to this listener and applies the locale. The constructor
 * accepts only activities that extend BaseActivityWithLocale or BaseActivityWithReceiver and takes
 * their localeDelegate; any other activity makes construction throw.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import javax.inject.Inject;

public final class LocalizationWrapper implements LocaleChangeListener {
  public final Context context;
  public final LoadingDialog dialog;
  public final LocaleDelegate localizationDelegate;

  @Inject LocalizationWrapper(LoadingDialog dialog, Activity activity) {
    this.dialog = dialog;

    if (activity instanceof BaseActivityWithLocale) {
      localizationDelegate = ((BaseActivityWithLocale) activity).localeDelegate;
    } else if (activity instanceof BaseActivityWithReceiver) {
      localizationDelegate = ((BaseActivityWithReceiver) activity).localeDelegate;
    } else {
      throw new RuntimeException("Need activity with LocalizationActivityDelegate");
    }
    this.context = activity;
  }

  public void applyLocale() {
    localizationDelegate.checkLocaleChanged(context);
  }

  public void setup() {
    // Records the system locale in LocaleStore first, then registers this listener before the
    // delegate applies the locale.
    LocaleStore.setCurrentLocale(Resources.getSystem().getConfiguration().locale);
    localizationDelegate.addListener(this);
    localizationDelegate.applyLocale();
  }

}
