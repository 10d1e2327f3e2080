/*
 * Dagger factory that builds a new MainProfileEditPresenterImpl on each get(), taking a fresh
 * value from each of its six providers at that moment. The constructor is private, so create is
 * the only way to obtain a factory. Providers are only held until get() runs, so dependencies are
 * resolved per presenter.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MainProfileEditPresenterImplFactory implements Factory {
  private final Provider<MemberStore> memberStoreProvider;

  private final Provider<MainProfileEditView> viewProvider;

  private final Provider<AreaStore> memberRepositoryProvider;

  private final Provider<SettingsApi> profileServiceProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<UserProfileStore> settingsRepositoryProvider;

  private MainProfileEditPresenterImplFactory(
      Provider<MemberStore> memberStoreProvider,
      Provider<MainProfileEditView> viewProvider,
      Provider<AreaStore> memberRepositoryProvider,
      Provider<SettingsApi> profileServiceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<UserProfileStore> settingsRepositoryProvider) {
    this.memberStoreProvider = memberStoreProvider;
    this.viewProvider = viewProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.userSessionProvider = userSessionProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public Object get() {
    // Order follows the presenter constructor: member store, view, area store, settings API,
    // session, profile store; a type mismatch here fails to compile.
    return new MainProfileEditPresenterImpl(
        memberStoreProvider.get(),
        viewProvider.get(),
        memberRepositoryProvider.get(),
        profileServiceProvider.get(),
        userSessionProvider.get(),
        settingsRepositoryProvider.get());
  }

  /**
   * Only forwards the providers to the private constructor.
   */
  public static MainProfileEditPresenterImplFactory create(
      Provider<MemberStore> memberStoreProvider,
      Provider<MainProfileEditView> viewProvider,
      Provider<AreaStore> memberRepositoryProvider,
      Provider<SettingsApi> profileServiceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<UserProfileStore> settingsRepositoryProvider) {
    return new MainProfileEditPresenterImplFactory(
        memberStoreProvider,
        viewProvider,
        memberRepositoryProvider,
        profileServiceProvider,
        userSessionProvider,
        settingsRepositoryProvider);
  }
}
