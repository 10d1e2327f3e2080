/*
 * Dagger factory that builds a new MainNavigationDrawerPresenter on each get call, taking the
 * activity and user session from their providers at that moment. The private constructor leaves
 * create as the only way to get an instance.
 */
package unnamed;

import com.fennetec.tracker.ui.main.MainActivity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MainPresenterFactory implements Factory {
  private final Provider<MainActivity> activityProvider;
  private final Provider<UserSession> settingsProvider;

  private MainPresenterFactory(Provider<MainActivity> activityProvider,
      Provider<UserSession> settingsProvider) {
    this.activityProvider = activityProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MainPresenterFactory create(
      Provider<MainActivity> activityProvider,
      Provider<UserSession> settingsProvider) {
    return new MainPresenterFactory(activityProvider, settingsProvider);
  }

  @Override
  public final Object get() {
    return (new MainNavigationDrawerPresenter(this.activityProvider.get(),
        settingsProvider.get()));
  }
}
