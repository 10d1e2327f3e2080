/*
 * Dagger factory that builds a new OtherProfilePresenterImpl on each get(), taking a fresh value
 * from each of its six providers at that moment. The constructor is private, so create is the only
 * way to obtain a factory. The StringResolver provider feeds the presenter's resources parameter.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OtherProfilePresenterImplFactory implements Factory {
  private final Provider<StringResolver> resolverProvider;

  private final Provider<AreaStore> friendRepositoryProvider;

  private final Provider<MemberApi> friendsServiceProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<MemberStore> memberStoreProvider;

  private final Provider<OtherProfileView> viewProvider;

  private OtherProfilePresenterImplFactory(
      Provider<StringResolver> resolverProvider,
      Provider<AreaStore> friendRepositoryProvider,
      Provider<MemberApi> friendsServiceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<MemberStore> memberStoreProvider,
      Provider<OtherProfileView> viewProvider) {
    this.resolverProvider = resolverProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
    this.friendsServiceProvider = friendsServiceProvider;
    this.userSessionProvider = userSessionProvider;
    this.memberStoreProvider = memberStoreProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public Object get() {
    // Order follows the presenter constructor: resolver, area store, member API, session, member
    // store, view.
    return new OtherProfilePresenterImpl(
        resolverProvider.get(),
        friendRepositoryProvider.get(),
        friendsServiceProvider.get(),
        userSessionProvider.get(),
        memberStoreProvider.get(),
        viewProvider.get());
  }

  /**
   * Only forwards the providers to the private constructor.
   */
  public static OtherProfilePresenterImplFactory create(
      Provider<StringResolver> resolverProvider,
      Provider<AreaStore> friendRepositoryProvider,
      Provider<MemberApi> friendsServiceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<MemberStore> memberStoreProvider,
      Provider<OtherProfileView> viewProvider) {
    return new OtherProfilePresenterImplFactory(
        resolverProvider,
        friendRepositoryProvider,
        friendsServiceProvider,
        userSessionProvider,
        memberStoreProvider,
        viewProvider);
  }
}
