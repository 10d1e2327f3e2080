/*
 * Dagger factory that builds a new AccessTokenInterceptor on each get() call. It pulls the
 * UserSession and DeviceInfo from its two providers at that moment, not when the factory is
 * created.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AccessTokenInterceptorFactory implements Factory {
  private final Provider<UserSession> sessionProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private AccessTokenInterceptorFactory(final Provider<UserSession> sessionProvider,
      final Provider<DeviceInfo> deviceInfoProvider) {
    this.sessionProvider = sessionProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public final Object get() {
    return new AccessTokenInterceptor(sessionProvider.get(), deviceInfoProvider.get());
  }

  /**
   * The constructor is private, so this static method is the only way to obtain the factory.
   */
  public static AccessTokenInterceptorFactory create(final Provider<UserSession> sessionProvider,
      final Provider<DeviceInfo> deviceInfoProvider) {
    return new AccessTokenInterceptorFactory(sessionProvider, deviceInfoProvider);
  }
}
