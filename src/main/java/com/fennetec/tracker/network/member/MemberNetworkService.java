/*
 * Retrofit endpoints under member/ for a user's friend list and for asking members to report their
 * location. All are form-encoded POSTs.
 */
package com.fennetec.tracker.network.member;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import unnamed.EmptyRestResponse;
import unnamed.RestResponse;
import unnamed.MemberFriendsResponse;
import io.reactivex.Observable;

public interface MemberNetworkService {

    @FormUrlEncoded
    @POST("member/friends")
    Observable<RestResponse<MemberFriendsResponse>> getMemberFriends(
            @Field("user_id") int userId
    );

    /**
     * Addresses every member of a circle by circle id alone.
     */
    @FormUrlEncoded
    @POST("member/call-location")
    Observable<EmptyRestResponse> requestMembersLocation(
            @Field("circle_id") int circleId
    );

    /**
     * Targets one user, given by user id, within the given circle.
     */
    @FormUrlEncoded
    @POST("member/call-member-location")
    Observable<EmptyRestResponse> requestMemberLocation(
            @Field("circle_id") int circleId,
            @Field("user_id") int userId

    );

}
