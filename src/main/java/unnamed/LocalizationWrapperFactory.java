/*
 * Dagger factory that builds a LocalizationWrapper from a LoadingDialog provider and an activity
 * provider.
 */
package unnamed;

import android.app.Activity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LocalizationWrapperFactory implements Factory {
  private final Provider<Activity> activityProvider;
  private final Provider<LoadingDialog> dataStoreProvider;

  private LocalizationWrapperFactory(Provider<LoadingDialog> dataStoreProvider, Provider<Activity> activityProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    // The dialog goes first to match the constructor; the provider named dataStoreProvider is the
    // one that supplies the LoadingDialog. Each call builds a new wrapper.
    return new LocalizationWrapper(dataStoreProvider.get(), activityProvider.get());
  }

  public static LocalizationWrapperFactory create(Provider<LoadingDialog> dataStoreProvider, Provider<Activity> activityProvider) {
    return new LocalizationWrapperFactory(dataStoreProvider, activityProvider);
  }
}
