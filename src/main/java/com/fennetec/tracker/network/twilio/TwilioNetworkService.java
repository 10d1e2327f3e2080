/*
 * Retrofit interface for call rooms: answerCall, createCall and rejectCall each post a room_id
 * form field. rejectCall also sends a user_id and returns an empty response.
 */
package com.fennetec.tracker.network.twilio;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import unnamed.EmptyRestResponse;
import unnamed.RestResponse;
import io.reactivex.Observable;

public interface TwilioNetworkService {

	@FormUrlEncoded
	@POST("twilio/answer-call")
	Observable<RestResponse<Object>> answerCall(@Field("room_id") String roomId);

	@FormUrlEncoded
	@POST("twilio/reject-call")
	Observable<EmptyRestResponse> rejectCall(@Field("room_id") String roomId, @Field("user_id") int userId);

	@FormUrlEncoded
	@POST("twilio/create-call")
	Observable<RestResponse<Object>> createCall(@Field("room_id") String roomId);

}
