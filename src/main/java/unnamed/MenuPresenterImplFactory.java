/*
 * Dagger factory that builds a new MenuPresenterImpl on each get(), using the member store and
 * view from its providers.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MenuPresenterImplFactory implements Factory {
  private final Provider<MemberStore> circleRepository2Provider;

  private final Provider<MenuView> viewProvider;

  private MenuPresenterImplFactory(
      Provider<MemberStore> circleRepository2Provider, Provider<MenuView> viewProvider) {
    this.circleRepository2Provider = circleRepository2Provider;
    this.viewProvider = viewProvider;
  }

  @Override
  public final Object get() {
    return new MenuPresenterImpl(circleRepository2Provider.get(), viewProvider.get());
  }

  /**
   * Public entry point, because the constructor is private. Neither provider is queried until
   * get().
   */
  public static MenuPresenterImplFactory create(
      Provider<MemberStore> circleRepository2Provider, Provider<MenuView> viewProvider) {
    return new MenuPresenterImplFactory(circleRepository2Provider, viewProvider);
  }
}
