/*
 * Dagger factory that builds a new AuthRepository on each get(), pairing the AuthNetworkService
 * and DeviceInfo its two providers return on that call. Both providers are queried every time, so
 * the providers decide whether instances are shared. create is the only way to obtain the factory.
 */
package unnamed;

import com.fennetec.tracker.network.auth.AuthNetworkService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AuthRepositoryFactory implements Factory {
  private final Provider<AuthNetworkService> serviceProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private AuthRepositoryFactory(
      Provider<AuthNetworkService> serviceProvider, Provider<DeviceInfo> deviceInfoProvider) {
    this.serviceProvider = serviceProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public final Object get() {
    return new AuthRepository(serviceProvider.get(), deviceInfoProvider.get());
  }

  public static AuthRepositoryFactory create(
      Provider<AuthNetworkService> serviceProvider, Provider<DeviceInfo> deviceInfoProvider) {
    return new AuthRepositoryFactory(serviceProvider, deviceInfoProvider);
  }

}
