/*
 * Dagger factory that builds a new invite-code entry presenter on each get call from the circle
 * service, member store and view providers.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class InviteCodeEntryPresenterImplFactory implements Factory {

  private final Provider<CircleApi> apiProvider;

  private final Provider<MemberStore> sessionProvider;

  private final Provider<InviteCodeEntryView> viewProvider;

  private InviteCodeEntryPresenterImplFactory(
      Provider<CircleApi> apiProvider,
      Provider<MemberStore> sessionProvider,
      Provider<InviteCodeEntryView> viewProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * The only way to get a factory, since the constructor is private.
   */
  public static InviteCodeEntryPresenterImplFactory create(
      Provider<CircleApi> apiProvider,
      Provider<MemberStore> sessionProvider,
      Provider<InviteCodeEntryView> viewProvider) {
    return new InviteCodeEntryPresenterImplFactory(apiProvider, sessionProvider, viewProvider);
  }

  @Override
  public final Object get() {
    // Each provider is asked once per call, and the values are passed in constructor order.
    return new InviteCodeEntryPresenterImpl(
        apiProvider.get(),
        sessionProvider.get(),
        viewProvider.get());
  }
}
