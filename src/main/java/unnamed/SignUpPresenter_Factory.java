/*
 * Dagger factory for SignUpPresenter. The private constructor stores five providers, and create()
 * is the only way to get an instance.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SignUpPresenter_Factory implements Factory {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<SignUpActions> viewProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<MembersSyncer> membersSyncerProvider;

  private SignUpPresenter_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserSession> userSessionProvider, Provider<SignUpActions> viewProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<MembersSyncer> membersSyncerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.viewProvider = viewProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.membersSyncerProvider = membersSyncerProvider;
  }

  /**
   * Every call asks each provider in constructor order and returns a new presenter, so nothing is
   * cached here.
   */
  @Override public final Object get() {
    return new SignUpPresenter(authRepositoryProvider.get(), userSessionProvider.get(),
        viewProvider.get(), deviceInfoProvider.get(), membersSyncerProvider.get());
  }

  /**
   * Each parameter has a different provider type, so passing them in the wrong order fails to
   * compile.
   */
  public static SignUpPresenter_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserSession> userSessionProvider, Provider<SignUpActions> viewProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<MembersSyncer> membersSyncerProvider) {
    return new SignUpPresenter_Factory(authRepositoryProvider, userSessionProvider, viewProvider,
        deviceInfoProvider, membersSyncerProvider);
  }
}
