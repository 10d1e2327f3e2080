/*
 * Dagger factory that builds a new SettingsPresenterImpl on each get(). It reads the profile
 * store, settings API, member store and view providers in the constructor's order.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SettingsPresenterImplFactory implements Factory {
  /**
   * Supplies the UserProfileStore that the presenter reads once and then closes.
   */
  private final Provider<UserProfileStore> circleRepositoryProvider;

  private final Provider<SettingsApi> repositoryProvider;

  /**
   * Supplies the MemberStore passed to the presenter's base class.
   */
  private final Provider<MemberStore> circleRepository2Provider;

  private final Provider<AppSettingsView> viewProvider;

  private SettingsPresenterImplFactory(
      Provider<UserProfileStore> circleRepositoryProvider,
      Provider<SettingsApi> repositoryProvider,
      Provider<MemberStore> circleRepository2Provider,
      Provider<AppSettingsView> viewProvider) {
    this.circleRepositoryProvider = circleRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.circleRepository2Provider = circleRepository2Provider;
    this.viewProvider = viewProvider;
  }

  @Override
  public final Object get() {
    return new SettingsPresenterImpl(
        circleRepositoryProvider.get(),
        repositoryProvider.get(),
        circleRepository2Provider.get(),
        viewProvider.get());
  }

  /**
   * The only way to obtain the factory, since the constructor is private. Building the factory
   * queries none of the providers.
   */
  public static SettingsPresenterImplFactory create(
      Provider<UserProfileStore> circleRepositoryProvider,
      Provider<SettingsApi> repositoryProvider,
      Provider<MemberStore> circleRepository2Provider,
      Provider<AppSettingsView> viewProvider) {
    return new SettingsPresenterImplFactory(
        circleRepositoryProvider, repositoryProvider, circleRepository2Provider, viewProvider);
  }
}
