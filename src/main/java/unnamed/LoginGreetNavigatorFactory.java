/*
 * Dagger factory that returns a new LoginGreetNavigator from each get() call, built around the
 * LoginGreetActivity its provider hands back then. The private constructor means the factory is
 * made only through the static create method.
 */
package unnamed;

import com.fennetec.tracker.ui.login.greet.LoginGreetActivity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LoginGreetNavigatorFactory implements Factory {
  private final Provider<LoginGreetActivity> loginGreetActivityProvider;

  private LoginGreetNavigatorFactory(final Provider<LoginGreetActivity> loginGreetActivityProvider) {
    this.loginGreetActivityProvider = loginGreetActivityProvider;
  }

  @Override
  public final Object get() {
    return new LoginGreetNavigator(loginGreetActivityProvider.get());
  }

  public static LoginGreetNavigatorFactory create(final Provider<LoginGreetActivity> loginGreetActivityProvider) {
    return new LoginGreetNavigatorFactory(loginGreetActivityProvider);
  }
}
