/*
 * Dagger factory that constructs a new LoginEmailNavigator for each get() call, resolving the
 * LoginEmailActivity through its provider at that moment. Because the constructor is private,
 * callers obtain the factory only through create.
 */
package unnamed;

import com.fennetec.tracker.ui.login.email.LoginEmailActivity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LoginEmailNavigatorFactory implements Factory {
  private final Provider<LoginEmailActivity> loginEmailActivityProvider;

  private LoginEmailNavigatorFactory(final Provider<LoginEmailActivity> loginEmailActivityProvider) {
    this.loginEmailActivityProvider = loginEmailActivityProvider;
  }

  @Override
  public final Object get() {
    return new LoginEmailNavigator(loginEmailActivityProvider.get());
  }

  public static LoginEmailNavigatorFactory create(final Provider<LoginEmailActivity> loginEmailActivityProvider) {
    return new LoginEmailNavigatorFactory(loginEmailActivityProvider);
  }
}
