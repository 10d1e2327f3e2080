/*
 * Dagger factory that builds a new SelectionPresenterImpl on each get(). It reads the item
 * repository, member store and view providers in the constructor's order.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SelectionPresenterImplFactory implements Factory {
  private final Provider<CircleItemRepository> circleItemRepositoryProvider;

  /**
   * Supplies the MemberStore passed on to ListSelectionPresenter.
   */
  private final Provider<MemberStore> circleRepository2Provider;

  private final Provider<SelectionView> viewProvider;

  private SelectionPresenterImplFactory(
      Provider<CircleItemRepository> circleItemRepositoryProvider,
      Provider<MemberStore> circleRepository2Provider,
      Provider<SelectionView> viewProvider) {
    this.circleItemRepositoryProvider = circleItemRepositoryProvider;
    this.circleRepository2Provider = circleRepository2Provider;
    this.viewProvider = viewProvider;
  }

  @Override
  public final Object get() {
    return new SelectionPresenterImpl(
        circleItemRepositoryProvider.get(), circleRepository2Provider.get(), viewProvider.get());
  }

  /**
   * Public entry point, because the constructor is private. The providers are only stored until
   * get() is called.
   */
  public static SelectionPresenterImplFactory create(
      Provider<CircleItemRepository> circleItemRepositoryProvider,
      Provider<MemberStore> circleRepository2Provider,
      Provider<SelectionView> viewProvider) {
    return new SelectionPresenterImplFactory(
        circleItemRepositoryProvider, circleRepository2Provider, viewProvider);
  }
}
