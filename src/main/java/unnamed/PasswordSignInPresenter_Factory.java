/*
 * Dagger factory for PasswordSignInPresenter. It keeps five providers and builds a new presenter
 * from their current values on each get().
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PasswordSignInPresenter_Factory implements Factory {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<PasswordSignInActions> viewProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<MembersSyncer> membersSyncerProvider;

  private PasswordSignInPresenter_Factory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserSession> userSessionProvider,
      Provider<PasswordSignInActions> viewProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<MembersSyncer> membersSyncerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.viewProvider = viewProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.membersSyncerProvider = membersSyncerProvider;
  }

  /**
   * Provider values are passed in the constructor's order: repository, session, view, device info,
   * members syncer.
   */
  @Override
  public final Object get() {
    return new PasswordSignInPresenter(
        authRepositoryProvider.get(),
        userSessionProvider.get(),
        viewProvider.get(),
        deviceInfoProvider.get(),
        membersSyncerProvider.get());
  }

  /**
   * This is the only way to obtain the factory, since its constructor is private. The arguments
   * are stored unchanged and read only in get().
   */
  public static PasswordSignInPresenter_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserSession> userSessionProvider, Provider<PasswordSignInActions> viewProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<MembersSyncer> membersSyncerProvider) {
    return new PasswordSignInPresenter_Factory(authRepositoryProvider,
        userSessionProvider, viewProvider, deviceInfoProvider, membersSyncerProvider);
  }
}
