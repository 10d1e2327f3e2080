/*
 * Dagger factory that builds a SharePresenter from four providers. It calls each provider once per
 * get and passes the member store, view, lookup and social apps provider in the constructor's
 * order.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SharePresenterFactory implements Factory {
  private final Provider<MemberStore> userRepositoryProvider;
  private final Provider<ShareAppsView> viewProvider;
  private final Provider<ObservableLookup> appConfigProvider;
  private final Provider<SocialAppsProvider> installedAppsProvider;

  private SharePresenterFactory(Provider<MemberStore> userRepositoryProvider,
      Provider<ShareAppsView> viewProvider, Provider<ObservableLookup> appConfigProvider,
      Provider<SocialAppsProvider> installedAppsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
    this.appConfigProvider = appConfigProvider;
    this.installedAppsProvider = installedAppsProvider;
  }

  /**
   * Nothing is cached, so every call yields a separate presenter that registers its own member
   * store through addRepository.
   */
  @Override public Object get() {
    return new SharePresenter(userRepositoryProvider.get(), viewProvider.get(),
        appConfigProvider.get(), installedAppsProvider.get());
  }

  /**
   * The constructor is private, so callers obtain the factory through this static method.
   */
  public static SharePresenterFactory create(Provider<MemberStore> userRepositoryProvider,
      Provider<ShareAppsView> viewProvider, Provider<ObservableLookup> appConfigProvider,
      Provider<SocialAppsProvider> installedAppsProvider) {
    return new SharePresenterFactory(userRepositoryProvider, viewProvider, appConfigProvider,
        installedAppsProvider);
  }
}
