package com.fennetec.tracker.network.invite;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import unnamed.Circle2;
import unnamed.EmptyRestResponse;
import unnamed.InvitationListResponse;
import unnamed.InvitationResponse;
import unnamed.RestResponse;
import unnamed.dia;

public interface InvitationNetworkService {

    @FormUrlEncoded
    @POST("invite/list")
    dia<RestResponse<InvitationListResponse>> getOutgoingInvitations(
            @Field("circle_id") int circleId
    );

    @POST("invite/me")
    dia<RestResponse<InvitationListResponse>> getIncomingInvitations();

    @FormUrlEncoded
    @POST("invite/create")
        dia<RestResponse<InvitationResponse>> invite(
            @Field("circle_id") int circleId,
            @Field("user_id") int userId
    );

    /**
     * Invitation ids are Strings, while circle and user ids are ints. Accepting returns a Circle2
     * body; rejecting returns an empty one.
     */
    @FormUrlEncoded
    @POST("invite/accept")
    dia<RestResponse<Circle2>> acceptInvitation(
            @Field("invite_id") String id
    );

    @FormUrlEncoded
    @POST("invite/reject")
    dia<EmptyRestResponse> declineInvitation(
            @Field("invite_id") String id
    );

}
