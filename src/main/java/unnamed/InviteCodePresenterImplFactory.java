/*
 * Dagger factory that builds a new invite-code presenter on each get call from the circle service,
 * member store and view providers.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class InviteCodePresenterImplFactory implements Factory {

  private final Provider<CircleApi> apiProvider;

  private final Provider<MemberStore> sessionProvider;

  private final Provider<InviteCodeView> viewProvider;

  private InviteCodePresenterImplFactory(
      Provider<CircleApi> apiProvider,
      Provider<MemberStore> sessionProvider,
      Provider<InviteCodeView> viewProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * The only entry point, as the constructor is private.
   */
  public static InviteCodePresenterImplFactory create(
      Provider<CircleApi> apiProvider,
      Provider<MemberStore> sessionProvider,
      Provider<InviteCodeView> viewProvider) {
    return new InviteCodePresenterImplFactory(apiProvider, sessionProvider, viewProvider);
  }

  @Override
  public final Object get() {
    // Each provider is asked once per call, passed positionally in constructor order.
    return new InviteCodePresenterImpl(
        apiProvider.get(),
        sessionProvider.get(),
        viewProvider.get());
  }
}
