/*
 * Dagger factory that builds a new MainHostHeaderHolder on each get(), using the activity its
 * provider supplies.
 */
package unnamed;

import com.fennetec.tracker.ui.main.MainHostActivity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MainHostHeaderHolderFactory implements Factory {
  private final Provider<MainHostActivity> activityProvider;

  private MainHostHeaderHolderFactory(Provider<MainHostActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public final Object get() {
    return new MainHostHeaderHolder(activityProvider.get());
  }

  /**
   * Public entry point, because the constructor is private. The provider is only queried in get().
   */
  public static MainHostHeaderHolderFactory create(Provider<MainHostActivity> activityProvider) {
    return new MainHostHeaderHolderFactory(activityProvider);
  }
}
