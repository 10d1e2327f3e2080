/*
 * Builds EmailCheckPresenter instances for Dagger from providers. Because the constructor is
 * private, create() is the only way to obtain the factory.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class EmailCheckPresenter_Factory implements Factory {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<EmailCheckActions> actionsProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private EmailCheckPresenter_Factory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserSession> userSessionProvider,
      Provider<EmailCheckActions> actionsProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.actionsProvider = actionsProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  /**
   * Providers are asked only when get() runs, never when the factory is built, and each call
   * returns a new presenter.
   */
  @Override
  public final Object get() {
    AuthRepository authRepository = authRepositoryProvider.get();
    userSessionProvider.get();
    EmailCheckActions actions = actionsProvider.get();
    DeviceInfo deviceInfo = deviceInfoProvider.get();
    return new EmailCheckPresenter(
        authRepository,
        actions,
        deviceInfo);
  }

  /**
   * The arguments keep the constructor's order and are stored unchanged. Each provider has a
   * different type, so passing two of them in the wrong places fails to compile.
   */
  public static EmailCheckPresenter_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserSession> userSessionProvider,
      Provider<EmailCheckActions> actionsProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new EmailCheckPresenter_Factory(
        authRepositoryProvider, userSessionProvider, actionsProvider, deviceInfoProvider);
  }
}
