/*
 * Dagger factory that builds a new MainProfileOwnPresenter on each get(). It reads the six
 * providers in the constructor's order: string resolver, settings API, area store, user session,
 * member store and view. Because a provider is queried only inside get(), building the factory
 * triggers no lookups.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MainProfileOwnPresenterFactory implements Factory {
  /**
   * Supplies the StringResolver passed to the presenter's base class.
   */
  private final Provider<StringResolver> resourceProvider;

  private final Provider<SettingsApi> settingsApiProvider;

  private final Provider<AreaStore> memberCacheProvider;

  private final Provider<UserSession> preferenceStoreProvider;

  /**
   * Supplies the MemberStore, whose count the presenter uses during construction.
   */
  private final Provider<MemberStore> circleRepository2Provider;

  private final Provider<MainProfileOwnView> viewProvider;

  private MainProfileOwnPresenterFactory(
      Provider<StringResolver> resourceProvider,
      Provider<SettingsApi> settingsApiProvider,
      Provider<AreaStore> memberCacheProvider,
      Provider<UserSession> preferenceStoreProvider,
      Provider<MemberStore> circleRepository2Provider,
      Provider<MainProfileOwnView> viewProvider) {
    this.resourceProvider = resourceProvider;
    this.settingsApiProvider = settingsApiProvider;
    this.memberCacheProvider = memberCacheProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.circleRepository2Provider = circleRepository2Provider;
    this.viewProvider = viewProvider;
  }

  @Override
  public final Object get() {
    return new MainProfileOwnPresenter(
        resourceProvider.get(),
        settingsApiProvider.get(),
        memberCacheProvider.get(),
        preferenceStoreProvider.get(),
        circleRepository2Provider.get(),
        viewProvider.get());
  }

  /**
   * The only way to obtain the factory, since the constructor is private. The arguments must be
   * given in the same order as the presenter's constructor.
   */
  public static MainProfileOwnPresenterFactory create(
      Provider<StringResolver> resourceProvider,
      Provider<SettingsApi> settingsApiProvider,
      Provider<AreaStore> memberCacheProvider,
      Provider<UserSession> preferenceStoreProvider,
      Provider<MemberStore> circleRepository2Provider,
      Provider<MainProfileOwnView> viewProvider) {
    return new MainProfileOwnPresenterFactory(
        resourceProvider,
        settingsApiProvider,
        memberCacheProvider,
        preferenceStoreProvider,
        circleRepository2Provider,
        viewProvider);
  }
}
