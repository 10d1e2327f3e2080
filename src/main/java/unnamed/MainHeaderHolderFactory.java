/*
 * Dagger factory that builds a new MainHeaderHolder on each get(), using the activity its provider
 * supplies.
 */
package unnamed;

import com.fennetec.tracker.ui.main.MainActivity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MainHeaderHolderFactory implements Factory {
  private final Provider<MainActivity> activityProvider;

  private MainHeaderHolderFactory(Provider<MainActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public final Object get() {
    return new MainHeaderHolder(activityProvider.get());
  }

  /**
   * Public entry point. The provider is stored and is only queried in get().
   */
  public static MainHeaderHolderFactory create(Provider<MainActivity> activityProvider) {
    return new MainHeaderHolderFactory(activityProvider);
  }
}
