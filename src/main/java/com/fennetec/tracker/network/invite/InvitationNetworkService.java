/*
 * Retrofit endpoints under invite/ for listing, creating, accepting and rejecting circle
 * invitations. All are POSTs that emit RxJava Observables. Invitations are addressed by string id,
 * while circles and users use int ids.
 */
package com.fennetec.tracker.network.invite;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import unnamed.Circle2;
import unnamed.EmptyRestResponse;
import unnamed.InvitationListResponse;
import unnamed.InvitationResponse;
import unnamed.RestResponse;
import io.reactivex.Observable;

public interface InvitationNetworkService {

    /**
     * Lists the invitations sent from the given circle.
     */
    @FormUrlEncoded
    @POST("invite/list")
    Observable<RestResponse<InvitationListResponse>> getOutgoingInvitations(
            @Field("circle_id") int circleId
    );

    /**
     * Takes no fields, so it is not form-encoded.
     */
    @POST("invite/me")
    Observable<RestResponse<InvitationListResponse>> getIncomingInvitations();

    @FormUrlEncoded
    @POST("invite/create")
        Observable<RestResponse<InvitationResponse>> invite(
            @Field("circle_id") int circleId,
            @Field("user_id") int userId
    );

    /**
     * Accepting returns the joined circle as Circle2, while rejecting returns no payload.
     */
    @FormUrlEncoded
    @POST("invite/accept")
    Observable<RestResponse<Circle2>> acceptInvitation(
            @Field("invite_id") String id
    );

    @FormUrlEncoded
    @POST("invite/reject")
    Observable<EmptyRestResponse> declineInvitation(
            @Field("invite_id") String id
    );

}
