/*
 * Dagger factory that creates a new ActivityNavigator on each get() call. It wraps whatever
 * Activity its provider returns at that moment; create is the only entry point.
 */
package unnamed;

import android.app.Activity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ActivityNavigatorFactory implements Factory {
  private final Provider<Activity> activityProvider;

  private ActivityNavigatorFactory(final Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public final Object get() {
    return new ActivityNavigator(activityProvider.get());
  }

  public static ActivityNavigatorFactory create(final Provider<Activity> activityProvider) {
    return new ActivityNavigatorFactory(activityProvider);
  }
}
