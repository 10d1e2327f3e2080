package unnamed;

import com.fennetec.tracker.App;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SocialAppsProviderFactory implements Factory {
  private final Provider<App> parmProvider;

  private final Provider<DeviceInfo> parmProvider2;

  private SocialAppsProviderFactory(
      Provider<App> parmProvider, Provider<DeviceInfo> parmProvider2) {
    this.parmProvider = parmProvider;
    this.parmProvider2 = parmProvider2;
  }

  public static SocialAppsProviderFactory create(
      Provider<App> parmProvider, Provider<DeviceInfo> parmProvider2) {
    return new SocialAppsProviderFactory(parmProvider, parmProvider2);
  }

  @Override
  public final Object get() {
    return new SocialAppsProvider(parmProvider.get(), parmProvider2.get());
  }
}
