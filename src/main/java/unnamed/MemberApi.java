/*
 * Wraps MemberNetworkService calls for a member location request and a friends list, subscribing
 * on the io scheduler and delivering on the main thread. The location request emits
 * ApiResponse.INSTANCE on success, the friends call the unwrapped MemberFriendsResponse.
 */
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
        return subscribeEmpty(service.requestMemberLocation(
                memberRequestMemberLocation.circleId,
                memberRequestMemberLocation.memberId
        ));
    }

    public final Observable<MemberFriendsResponse> getMemberFriends(MemberFriendsRequest memberFriendsRequest) {
        return subscribeBody(service.getMemberFriends(memberFriendsRequest.memberId));
    }
}
