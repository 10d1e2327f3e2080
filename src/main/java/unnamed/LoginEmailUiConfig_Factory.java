/*
 * Dagger factory that builds a new LoginEmailUiConfig from the activity provider on every get().
 * The private constructor leaves create() as the only way to obtain it.
 */
package unnamed;

import com.fennetec.tracker.ui.login.email.LoginEmailActivity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LoginEmailUiConfig_Factory implements Factory {
  private final Provider<LoginEmailActivity> activityProvider;

  private LoginEmailUiConfig_Factory(Provider<LoginEmailActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public final Object get() {
    return new LoginEmailUiConfig(activityProvider.get());
  }

  public static LoginEmailUiConfig_Factory create(Provider<LoginEmailActivity> activityProvider) {
    return new LoginEmailUiConfig_Factory(activityProvider);
  }
}
