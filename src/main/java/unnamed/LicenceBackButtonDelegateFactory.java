/*
 * Dagger factory that builds a LicenceBackButtonDelegate for the LicenceActivity its provider
 * returns. Each get call creates a new delegate, and the private constructor leaves create as the
 * way to obtain the factory.
 */
package unnamed;

import com.fennetec.tracker.ui.license.LicenceActivity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LicenceBackButtonDelegateFactory implements Factory {
  private final Provider<LicenceActivity> activityProvider;

  private LicenceBackButtonDelegateFactory(Provider<LicenceActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override public Object get() {
    return new LicenceBackButtonDelegate(activityProvider.get());
  }

  public static LicenceBackButtonDelegateFactory create(
      Provider<LicenceActivity> activityProvider) {
    return new LicenceBackButtonDelegateFactory(activityProvider);
  }
}
