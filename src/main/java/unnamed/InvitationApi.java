/*
 * Turns invitation requests into InvitationNetworkService calls through ApiBase helpers. Listing
 * incoming invitations starts at once, while creating, accepting and declining wait one second
 * before subscribing. Unsuccessful responses surface as RestResponseException errors.
 */
package unnamed;

import com.fennetec.tracker.network.invite.InvitationNetworkService;

import javax.inject.Inject;
import javax.inject.Singleton;
import io.reactivex.Observable;

@Singleton
public final class InvitationApi extends ApiBase {
    private final InvitationNetworkService service;

    /**
     * The constructor is public, unlike the other API classes here, so this class can also be
     * built directly with a service.
     */
    @Inject
    public InvitationApi(InvitationNetworkService service) {
        this.service = service;
    }

    public final Observable<InvitationListResponse> getIncomingInvitations() {
        return subscribeBody(service.getIncomingInvitations());
    }

    public final Observable<InvitationResponse> createInvitation(InvitationCreateRequest invitationCreateRequest) {
        return delayedBody(service.invite(
                invitationCreateRequest.circleId,
                invitationCreateRequest.memberId
        ));
    }

    /**
     * Accepting yields the Circle2 from the response data. Declining yields only
     * ApiResponse.INSTANCE.
     */
    public final Observable<Circle2> acceptInvitation(InvitationDecideRequest invitationDecideRequest) {
        return delayedBody(service.acceptInvitation(
                invitationDecideRequest.inviteId
        ));
    }

    public final Observable<ApiResponse> declineInvitation(InvitationDecideRequest invitationDecideRequest) {
        return delayedEmptyResponse(service.declineInvitation(
                invitationDecideRequest.inviteId
        ));
    }
}
