/*
 * Dagger factory that constructs a fresh InvitationApi on each get() call, using the
 * InvitationNetworkService its provider returns at that moment.
 */
package unnamed;

import com.fennetec.tracker.network.invite.InvitationNetworkService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class InvitationApiFactory implements Factory {
  private final Provider<InvitationNetworkService> invitationNetworkServiceProvider;

  private InvitationApiFactory(Provider<InvitationNetworkService> invitationNetworkServiceProvider) {
    this.invitationNetworkServiceProvider = invitationNetworkServiceProvider;
  }

  @Override
  public Object get() {
    return new InvitationApi(invitationNetworkServiceProvider.get());
  }

  public static InvitationApiFactory create(Provider<InvitationNetworkService> invitationNetworkServiceProvider) {
    return new InvitationApiFactory(invitationNetworkServiceProvider);
  }
}
