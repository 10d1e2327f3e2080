/*
 * Dagger-style factory that supplies the support FragmentManager of the activity its provider
 * returns. create builds the factory, and get asks the provider for the activity again on every
 * call.
 */
package unnamed;

import android.support.v7.app.AppCompatActivity;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFragmentManagerFactory implements Factory {
  private final Provider<AppCompatActivity> activityProvider;

  private ActivityFragmentManagerFactory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public final Object get() {
    // Each call returns the manager of whichever activity the provider supplies at that moment. A
    // null manager fails here instead of being injected.
    return Preconditions.checkNotNull(
        activityProvider.get().getSupportFragmentManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityFragmentManagerFactory create(Provider<AppCompatActivity> activityProvider) {
    return new ActivityFragmentManagerFactory(activityProvider);
  }
}
