/*
 * Context wrapper whose resources follow the locale saved by LocaleStore; each getResources call
 * builds a new Resources object from the base assets and display metrics with that locale set.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class LocaleContextWrapper extends ContextWrapper {

  public LocaleContextWrapper(Context base) {
    super(base);
  }

  @Override public final Resources getResources() {
    Configuration configuration = super.getResources().getConfiguration();
    configuration.locale = LocaleStore.getPersistedLocale(this);
    DisplayMetrics displayMetrics = super.getResources().getDisplayMetrics();
    return new Resources(
        getAssets(),
        displayMetrics,
        configuration);
  }


}
