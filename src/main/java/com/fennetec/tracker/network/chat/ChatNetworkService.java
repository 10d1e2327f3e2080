/*
 * Retrofit endpoints under chat/ for delivery receipts, removing a bot from a room, and sending
 * text or file messages. All are form-encoded POSTs emitting RxJava Observables.
 */
package com.fennetec.tracker.network.chat;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import unnamed.EmptyRestResponse;
import unnamed.MessageLocalIdListResponse;
import unnamed.MessageResponse;
import unnamed.RestResponse;
import io.reactivex.Observable;

public interface ChatNetworkService {

    /**
     * Marks one message, given by its string id, as delivered. The reply has no payload.
     */
    @FormUrlEncoded
    @POST("chat/set-delivery")
    Observable<EmptyRestResponse> markDelivered(
            @Field("message_id") String messageId
    );

    @FormUrlEncoded
    @POST("chat/remove-bot")
    Observable<EmptyRestResponse> removeBot(
            @Field("room_id") String roomId
    );

    /**
     * Each map entry becomes one form field, so the caller builds the field names for the batch.
     * The reply lists message local ids.
     */
    @FormUrlEncoded
    @POST("chat/send-messages")
    Observable<RestResponse<MessageLocalIdListResponse>> sendTextMessages(@FieldMap Map<String, String> fields);

    /**
     * Sends only file metadata: room, temp id, name, int type, byte size as long, and duration as
     * int. The file itself is not part of this request.
     */
    @FormUrlEncoded
    @POST("chat/send-file-message")
    Observable<RestResponse<MessageResponse>> sendFileInChat(
            @Field("room_id") String roomId,
            @Field("temp_id") String tempId,
            @Field("filename") String filename,
            @Field("type") int type,
            @Field("filesize") long filesize,
            @Field("duration") int duration
    );
}
