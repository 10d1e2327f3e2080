/*
 * Retrofit endpoints under aws-token/ that return AWS credentials wrapped in
 * RestResponse<AwsResponse>.
 */
package com.fennetec.tracker.network.aws;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import unnamed.AwsResponse;
import unnamed.RestResponse;
import io.reactivex.Observable;

public interface AwsNetworkService {

    /**
     * Takes no parameters, so it is not form-encoded.
     */
    @POST("aws-token/avatar")
    Observable<RestResponse<AwsResponse>> requestAvatarCredentials();

    /**
     * Scopes the credentials to a chat room and an int file type.
     */
    @FormUrlEncoded
    @POST("aws-token/chat-file")
    Observable<RestResponse<AwsResponse>> requestChatFileCredentials(
            @Field("room_id") String roomId,
            @Field("filetype") int filetype
    );
}
