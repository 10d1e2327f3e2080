/*
 * Dagger factory that creates a new SessionAccessTokenInterceptor on each get() call. It pulls the
 * session, the mirror key store and the device info from their three providers in the order the
 * constructor takes them. The store sits between the session and the device info, while
 * AccessTokenInterceptorFactory takes only the session and the device info, so the two create
 * signatures differ.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SessionAccessTokenInterceptorFactory implements Factory {
  private final Provider<UserSession> sessionProvider;

  private final Provider<MirrorKeyStore> accessTokenStoreProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private SessionAccessTokenInterceptorFactory(final Provider<UserSession> sessionProvider,
      final Provider<MirrorKeyStore> accessTokenStoreProvider,
      final Provider<DeviceInfo> deviceInfoProvider) {
    this.sessionProvider = sessionProvider;
    this.accessTokenStoreProvider = accessTokenStoreProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public final Object get() {
    return new SessionAccessTokenInterceptor(sessionProvider.get(), accessTokenStoreProvider.get(), deviceInfoProvider.get());
  }

  /**
   * This is the only way to obtain the factory, and its providers must be given in the same
   * session, store, device order.
   */
  public static SessionAccessTokenInterceptorFactory create(
      final Provider<UserSession> sessionProvider,
      final Provider<MirrorKeyStore> accessTokenStoreProvider,
      final Provider<DeviceInfo> deviceInfoProvider) {
    return new SessionAccessTokenInterceptorFactory(sessionProvider, accessTokenStoreProvider, deviceInfoProvider);
  }
}
