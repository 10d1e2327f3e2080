/*
 * Maps circle request objects onto CircleNetworkService calls and wraps each with an ApiBase
 * helper. Every call except the circle list waits one second before subscribing. Calls with a
 * payload emit the unwrapped data, the rest emit ApiResponse.INSTANCE on success, and an
 * unsuccessful response reaches the subscriber as a RestResponseException error.
 */
package unnamed;

import com.fennetec.tracker.network.circle.CircleNetworkService;

import javax.inject.Inject;
import javax.inject.Singleton;
import io.reactivex.Observable;

@Singleton
public final class CircleApi extends ApiBase {
    private final CircleNetworkService service;

    @Inject
    CircleApi(CircleNetworkService service) {
        this.service = service;
    }

    /**
     * Only the title is sent; the emitted CircleResponse is the response data.
     */
    public final Observable<CircleResponse> createCircle(CircleCreateRequest circleCreateRequest) {
        return delayedBody(service.createCircle(
                circleCreateRequest.title
        ));
    }

    public final Observable<ApiResponse> renameCircle(CircleRenameRequest circleRenameRequest) {
        // Success yields ApiResponse.INSTANCE, a shared value with no payload.
        return delayedEmptyResponse(service.changeCircleName(
                circleRenameRequest.circleId,
                circleRenameRequest.title
        ));
    }

    public final Observable<ApiResponse> leaveCircle(CircleLeaveRequest circleLeaveRequest) {
        return delayedEmptyResponse(service.leaveCircle(
                circleLeaveRequest.circleId
        ));
    }

    public final Observable<ApiResponse> removeMemberFromCircle(CircleRemoveMemberRequest circleRemoveMemberRequest) {
        return delayedEmptyResponse(service.removeUserFromCircle(
                circleRemoveMemberRequest.circleId,
                circleRemoveMemberRequest.memberId
        ));
    }

    /**
     * Runs without the delay, on the io scheduler with results on the main thread.
     */
    public final Observable<CircleListResponse> getCircles() {
        return subscribeBody(service.getCircleList());
    }

    public final Observable<CircleResponse> joinCircle(CircleJoinRequest circleJoinRequest) {
        return delayedBody(service.joinToCircle(
                circleJoinRequest.inviteCode
        ));
    }

    /**
     * Looks members up by the request's invite code, not by a circle id.
     */
    public final Observable<CircleMemberInfoListResponse> getCircleMembers(CircleJoinByCodeRequest circleMembersInfoRequest) {
        return delayedBody(service.getCircleMembersInfo(
                circleMembersInfoRequest.inviteCode
        ));
    }

    public final Observable<RoomInfoListResponse> getRoomInfoList(RoomInfoListRequest roomInfoListRequest) {
        return delayedBody(service.getRoomInfoList(roomInfoListRequest.circleId));
    }
}
