/*
 * Dagger factory that keeps four providers and builds a new invitations presenter on each get
 * call, with no instance shared between calls.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class InvitationsPresenterImplFactory implements Factory {

  private final Provider<CircleApi> apiProvider;

  private final Provider<InvitationApi> invitationServiceProvider;

  private final Provider<MemberStore> sessionProvider;

  private final Provider<InvitationsView> viewProvider;

  /**
   * Private, so instances come only from create.
   */
  private InvitationsPresenterImplFactory(
      Provider<CircleApi> apiProvider,
      Provider<InvitationApi> invitationServiceProvider,
      Provider<MemberStore> sessionProvider,
      Provider<InvitationsView> viewProvider) {
    this.apiProvider = apiProvider;
    this.invitationServiceProvider = invitationServiceProvider;
    this.sessionProvider = sessionProvider;
    this.viewProvider = viewProvider;
  }

  public static InvitationsPresenterImplFactory create(
      Provider<CircleApi> apiProvider,
      Provider<InvitationApi> invitationServiceProvider,
      Provider<MemberStore> sessionProvider,
      Provider<InvitationsView> viewProvider) {
    return new InvitationsPresenterImplFactory(apiProvider, invitationServiceProvider, sessionProvider, viewProvider);
  }

  @Override
  public final Object get() {
    // Arguments follow the presenter constructor's order: circle service, invitation service,
    // member store, view. Each provider is asked once per call.
    return new InvitationsPresenterImpl(
        apiProvider.get(),
        invitationServiceProvider.get(),
        sessionProvider.get(),
        viewProvider.get());
  }
}
