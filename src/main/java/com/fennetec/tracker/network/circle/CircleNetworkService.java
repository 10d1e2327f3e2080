/*
 * Retrofit endpoints under circle/ for reading circle lists, member info and room info, and for
 * creating, renaming, joining and leaving circles or removing a user. Reads with no input are
 * GETs; every call that sends data is a form-encoded POST. Each emits an RxJava Observable of a
 * RestResponse or an EmptyRestResponse. Circles are addressed by int id, except the member lookup
 * and join, which use a string invite code.
 */
package com.fennetec.tracker.network.circle;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import unnamed.RoomInfoListResponse;
import unnamed.CircleListResponse;
import unnamed.CircleMemberInfoListResponse;
import unnamed.CircleResponse;
import unnamed.EmptyRestResponse;
import unnamed.RestResponse;
import io.reactivex.Observable;

public interface CircleNetworkService {
    /**
     * Looks members up by invite code rather than circle id, so it can be called before joining.
     */
    @FormUrlEncoded
    @POST("circle/short-members-info")
    Observable<RestResponse<CircleMemberInfoListResponse>> getCircleMembersInfo(
            @Field("invite_code") String inviteCode
    );

    @FormUrlEncoded
    @POST("circle/room-info-list")
    Observable<RestResponse<RoomInfoListResponse>> getRoomInfoList(
            @Field("circle_id") int circleId
    );

    /**
     * GET with no parameters that returns the full circle list.
     */
    @GET("circle/list-full")
    Observable<RestResponse<CircleListResponse>> getCircleList();

    /**
     * The payload is typed as Object, so callers get only the converter's untyped form.
     */
    @Deprecated
    @GET("circle/list")
    Observable<RestResponse<Object>> getCircles();


    @FormUrlEncoded
    @POST("circle/create")
    Observable<RestResponse<CircleResponse>> createCircle(
            @Field("title") String title
    );

    @FormUrlEncoded
    @POST("circle/rename")
    Observable<EmptyRestResponse> changeCircleName(
            @Field("circle_id") int id,
            @Field("title") String name
    );

    @FormUrlEncoded
    @POST("circle/leave")
    Observable<EmptyRestResponse> leaveCircle(@Field("circle_id") int circleId);

    /**
     * Joining returns the joined circle as a CircleResponse.
     */
    @FormUrlEncoded
    @POST("circle/join")
    Observable<RestResponse<CircleResponse>> joinToCircle(@Field("invite_code") String inviteCode);

    /**
     * Needs both the circle id and the id of the user to remove. The reply has no payload.
     */
    @FormUrlEncoded
    @POST("circle/remove-user")
    Observable<EmptyRestResponse> removeUserFromCircle(
            @Field("circle_id")
                    int circleId,
            @Field("user_id")
                    int userId
    );

}
