/*
 * Dagger factory that builds a new MembersPresenterImpl on each get(). It reads the string
 * resolver, user session, member store and view providers in that order.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MembersPresenterImplFactory implements Factory {
  private final Provider<StringResolver> resourceProvider;

  /**
   * Supplies the UserSession whose own id the presenter keeps for titling rooms.
   */
  private final Provider<UserSession> preferenceStoreProvider;

  private final Provider<MemberStore> circleRepository2Provider;

  private final Provider<MembersView> viewProvider;

  private MembersPresenterImplFactory(
      Provider<StringResolver> resourceProvider,
      Provider<UserSession> preferenceStoreProvider,
      Provider<MemberStore> circleRepository2Provider,
      Provider<MembersView> viewProvider) {
    this.resourceProvider = resourceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.circleRepository2Provider = circleRepository2Provider;
    this.viewProvider = viewProvider;
  }

  @Override
  public final Object get() {
    return new MembersPresenterImpl(
        resourceProvider.get(),
        preferenceStoreProvider.get(),
        circleRepository2Provider.get(),
        viewProvider.get());
  }

  /**
   * Public entry point, because the constructor is private. The providers are stored and are only
   * queried when get() builds a presenter.
   */
  public static MembersPresenterImplFactory create(
      Provider<StringResolver> resourceProvider,
      Provider<UserSession> preferenceStoreProvider,
      Provider<MemberStore> circleRepository2Provider,
      Provider<MembersView> viewProvider) {
    return new MembersPresenterImplFactory(
        resourceProvider, preferenceStoreProvider, circleRepository2Provider, viewProvider);
  }
}
