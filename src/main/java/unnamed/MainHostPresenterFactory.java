/*
 * Dagger factory that builds a new MainHostNavigationDrawerPresenter on each get call, taking the
 * activity and user session from their providers at that moment. Since the constructor is private,
 * instances come only from create, and no presenter is cached between calls.
 */
package unnamed;

import com.fennetec.tracker.ui.main.MainHostActivity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MainHostPresenterFactory implements Factory {
  private final Provider<MainHostActivity> activityProvider;
  private final Provider<UserSession> settingsProvider;

  private MainHostPresenterFactory(Provider<MainHostActivity> activityProvider,
      Provider<UserSession> settingsProvider) {
    this.activityProvider = activityProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MainHostPresenterFactory create(
      Provider<MainHostActivity> activityProvider,
      Provider<UserSession> settingsProvider) {
    return new MainHostPresenterFactory(activityProvider, settingsProvider);
  }

  @Override
  public final Object get() {
    return (new MainHostNavigationDrawerPresenter(this.activityProvider.get(),
        settingsProvider.get()));
  }
}
