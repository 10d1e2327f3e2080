/*
 * Dagger factory for SocialSignInPresenter. It holds seven providers and, on each get(), builds a
 * new presenter from their current values.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SocialSignInPresenter_Factory implements Factory {
  private final Provider<GoogleSignInPresenter> googleSignInPresenterProvider;

  private final Provider<FacebookLoginPresenter> facebookLoginPresenterProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<SocialSignInActions> actionsProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<MembersSyncer> membersSyncerProvider;

  /**
   * The fields are set once here and never change.
   */
  private SocialSignInPresenter_Factory(
      Provider<GoogleSignInPresenter> googleSignInPresenterProvider,
      Provider<FacebookLoginPresenter> facebookLoginPresenterProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserSession> userSessionProvider,
      Provider<SocialSignInActions> actionsProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<MembersSyncer> membersSyncerProvider) {
    this.googleSignInPresenterProvider = googleSignInPresenterProvider;
    this.facebookLoginPresenterProvider = facebookLoginPresenterProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.actionsProvider = actionsProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.membersSyncerProvider = membersSyncerProvider;
  }

  /**
   * The presenter's constructor builds an auto-managed Google API client and registers a Facebook
   * login callback. Because of that, every get() repeats this setup on whichever Google and
   * Facebook presenters the providers return.
   */
  @Override
  public final Object get() {
    return new SocialSignInPresenter(
        googleSignInPresenterProvider.get(),
        facebookLoginPresenterProvider.get(),
        authRepositoryProvider.get(),
        userSessionProvider.get(),
        actionsProvider.get(),
        deviceInfoProvider.get(),
        membersSyncerProvider.get());
  }

  /**
   * This is the only way to obtain the factory, since the constructor is private. The seven
   * providers are kept in the order the presenter's constructor takes them.
   */
  public static SocialSignInPresenter_Factory create(
      Provider<GoogleSignInPresenter> googleSignInPresenterProvider,
      Provider<FacebookLoginPresenter> facebookLoginPresenterProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserSession> userSessionProvider,
      Provider<SocialSignInActions> actionsProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<MembersSyncer> membersSyncerProvider) {
    return new SocialSignInPresenter_Factory(
        googleSignInPresenterProvider,
        facebookLoginPresenterProvider,
        authRepositoryProvider,
        userSessionProvider,
        actionsProvider,
        deviceInfoProvider,
        membersSyncerProvider);
  }
}
