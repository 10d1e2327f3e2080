package unnamed;

import com.fennetec.tracker.network.member.MemberNetworkService;

import javax.inject.Inject;
import javax.inject.Singleton;
import io.reactivex.Observable;

@Singleton
public final class MemberApi extends ApiBase {
    private final MemberNetworkService service;

    @Inject
    MemberApi(MemberNetworkService service) {
        this.service = service;
    }

    /**
     * Starts without the one-second delay.
     */
    public final Observable<ApiResponse> requestMemberLocation(MemberLocationRequest memberRequestMemberLocation) {
        new StringBuilder("with params: memberRequestMemberLocation = [").append(memberRequestMemberLocation).append(']');
        return subscribeEmpty(service.requestMemberLocation(
                memberRequestMemberLocation.circleId,
                memberRequestMemberLocation.memberId
        ));
    }

    public final Observable<MemberFriendsResponse> getMemberFriends(MemberFriendsRequest memberFriendsRequest) {
        new StringBuilder("with params: memberFriendsRequest = [").append(memberFriendsRequest).append(']');
        return subscribeBody(service.getMemberFriends(memberFriendsRequest.memberId));
    }
}
