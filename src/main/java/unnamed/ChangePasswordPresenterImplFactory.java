/*
 * Dagger factory that builds a new ChangePasswordPresenterImpl on each get(). It reads one value
 * from each of its three providers in the constructor's argument order.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ChangePasswordPresenterImplFactory
    implements Factory {
  /**
   * Supplies the MemberStore passed as the presenter's first argument.
   */
  private final Provider<MemberStore> circleRepository2Provider;

  private final Provider<ChangePasswordView> viewProvider;

  private final Provider<SettingsApi> settingsApiProvider;

  private ChangePasswordPresenterImplFactory(
      Provider<MemberStore> circleRepository2Provider,
      Provider<ChangePasswordView> viewProvider,
      Provider<SettingsApi> settingsApiProvider) {
    this.circleRepository2Provider = circleRepository2Provider;
    this.viewProvider = viewProvider;
    this.settingsApiProvider = settingsApiProvider;
  }

  @Override
  public final Object get() {
    return new ChangePasswordPresenterImpl(
        circleRepository2Provider.get(), viewProvider.get(), settingsApiProvider.get());
  }

  /**
   * The only way to obtain the factory, since the constructor is private. It just stores the
   * providers, so none of them is queried before get().
   */
  public static ChangePasswordPresenterImplFactory create(
      Provider<MemberStore> circleRepository2Provider,
      Provider<ChangePasswordView> viewProvider,
      Provider<SettingsApi> settingsApiProvider) {
    return new ChangePasswordPresenterImplFactory(
        circleRepository2Provider, viewProvider, settingsApiProvider);
  }
}
