/*
 * Dagger factory for EmailSignInPresenter. It holds providers for the repository, the sign-in
 * actions and the device info, in constructor order.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class EmailSignInPresenter_Factory implements Factory {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<EmailSignInActions> actionsProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private EmailSignInPresenter_Factory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<EmailSignInActions> actionsProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.actionsProvider = actionsProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  /**
   * Each call queries all three providers and builds a new presenter from their current values.
   */
  @Override
  public final Object get() {
    return new EmailSignInPresenter(
        authRepositoryProvider.get(),
        actionsProvider.get(),
        deviceInfoProvider.get());
  }

  /**
   * The private constructor makes this static method the only way to create the factory.
   */
  public static EmailSignInPresenter_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<EmailSignInActions> actionsProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new EmailSignInPresenter_Factory(
        authRepositoryProvider, actionsProvider, deviceInfoProvider);
  }
}
