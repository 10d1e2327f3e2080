/*
 * Dagger factory that creates a new MainHostNavigator for each get() call, taking the
 * MainHostActivity from its provider at that moment. The private constructor leaves create as the
 * only entry point.
 */
package unnamed;

import com.fennetec.tracker.ui.main.MainHostActivity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MainHostNavigatorFactory implements Factory {
  private final Provider<MainHostActivity> mainHostActivityProvider;

  private MainHostNavigatorFactory(final Provider<MainHostActivity> mainHostActivityProvider) {
    this.mainHostActivityProvider = mainHostActivityProvider;
  }

  @Override
  public final Object get() {
    return new MainHostNavigator(mainHostActivityProvider.get());
  }

  public static MainHostNavigatorFactory create(final Provider<MainHostActivity> mainHostActivityProvider) {
    return new MainHostNavigatorFactory(mainHostActivityProvider);
  }
}
