/*
 * Dagger factory that creates a new LicenceNavigator on each get() call from the LicenceActivity
 * its provider yields. The factory itself is obtainable only through create.
 */
package unnamed;

import com.fennetec.tracker.ui.license.LicenceActivity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LicenceNavigatorFactory implements Factory {
  private final Provider<LicenceActivity> licenceActivityProvider;

  private LicenceNavigatorFactory(final Provider<LicenceActivity> licenceActivityProvider) {
    this.licenceActivityProvider = licenceActivityProvider;
  }

  @Override
  public final Object get() {
    return new LicenceNavigator(licenceActivityProvider.get());
  }

  public static LicenceNavigatorFactory create(final Provider<LicenceActivity> licenceActivityProvider) {
    return new LicenceNavigatorFactory(licenceActivityProvider);
  }
}
