/*
 * Injection factory that creates a SocialAppsProvider from the App and DeviceInfo providers;
 * instances come only from create.
 */
package unnamed;

import com.fennetec.tracker.App;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SocialAppsProviderFactory implements Factory {
  private final Provider<App> parmProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private SocialAppsProviderFactory(
      Provider<App> parmProvider, Provider<DeviceInfo> deviceInfoProvider) {
    this.parmProvider = parmProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static SocialAppsProviderFactory create(
      Provider<App> parmProvider, Provider<DeviceInfo> deviceInfoProvider) {
    return new SocialAppsProviderFactory(parmProvider, deviceInfoProvider);
  }

  @Override
  public final Object get() {
    // get() caches nothing, so each call builds a new SocialAppsProvider even though the class is
    // annotated @Singleton.
    return new SocialAppsProvider(parmProvider.get(), deviceInfoProvider.get());
  }
}
