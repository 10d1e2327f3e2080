/*
 * Injection factory that builds a new ConnectionStatePresenter on every get() call from three
 * providers: the device info, the user session and the view. Instances come only from create,
 * because the constructor is private.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConnectionStatePresenterFactory implements Factory {
  private final Provider<DeviceInfo> paramProvider;

  private final Provider<UserSession> paramProvider2;

  private final Provider<ConnectionStateView> paramProvider3;

  private ConnectionStatePresenterFactory(
      Provider<DeviceInfo> paramProvider,
      Provider<UserSession> paramProvider2,
      Provider<ConnectionStateView> paramProvider3) {
    this.paramProvider = paramProvider;
    this.paramProvider2 = paramProvider2;
    this.paramProvider3 = paramProvider3;
  }

  public static ConnectionStatePresenterFactory create(
      Provider<DeviceInfo> paramProvider,
      Provider<UserSession> paramProvider2,
      Provider<ConnectionStateView> paramProvider3) {
    return new ConnectionStatePresenterFactory(paramProvider, paramProvider2, paramProvider3);
  }

  @Override
  public final Object get() {
    // Provider order matters: the first argument must be the DeviceInfo and the second the
    // UserSession, matching the presenter constructor.
    return new ConnectionStatePresenter(paramProvider.get(), paramProvider2.get(), paramProvider3.get());
  }
}
