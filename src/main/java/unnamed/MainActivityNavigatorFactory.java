/*
 * Dagger factory that builds a new MainActivityNavigator on each get() call from the MainActivity
 * its provider returns at that time. The factory comes only from create.
 */
package unnamed;

import com.fennetec.tracker.ui.main.MainActivity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MainActivityNavigatorFactory implements Factory {
  private final Provider<MainActivity> mainActivityProvider;

  private MainActivityNavigatorFactory(final Provider<MainActivity> mainActivityProvider) {
    this.mainActivityProvider = mainActivityProvider;
  }

  @Override
  public final Object get() {
    return new MainActivityNavigator(mainActivityProvider.get());
  }

  public static MainActivityNavigatorFactory create(final Provider<MainActivity> mainActivityProvider) {
    return new MainActivityNavigatorFactory(mainActivityProvider);
  }
}
