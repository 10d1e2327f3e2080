/*
 * Retrofit interface for user and circle-member endpoints: the device's own status and location,
 * batched uploads, per-circle member settings, location history, check-in and panic alerts. Each
 * method returns an Rx Observable. Parameterised calls post URL-encoded forms, and the batch calls
 * merge a caller-built key/value map into the form.
 */
package com.fennetec.tracker.network.user;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import unnamed.EmptyRestResponse;
import unnamed.LocationHistoryListResponse;
import unnamed.MemberResponse;
import unnamed.MemberSettingListResponse;
import unnamed.RestResponse;
import unnamed.UserResponse;
import io.reactivex.Observable;

public interface UserNetworkService {

	@POST("user/get-info")
	Observable<RestResponse<UserResponse>> getOwnInfo();

	@POST("user/logout")
	Observable<EmptyRestResponse> logOut();

	/**
	 * The location[...] field names put the location values under bracketed keys inside one flat
	 * form body. The client does no nesting itself.
	 */
	@FormUrlEncoded
	@POST("user/set-info")
	Observable<EmptyRestResponse> setUserInfo(
			@Field("gps") int isGpsOn,
			@Field("device_push_token") String pushToken,
			@Field("lang") String langCode,
			@Field("battery_level") int battery,
			@Field("os_version") String osVersion,
			@Field("app_version") int appVersion,
			@Field("location[lat]") double lat,
			@Field("location[lon]") double lon,
			@Field("location[address]") String address,
			@Field("location[accuracy]") int accuracy,
			@Field("location[speed]") int speed,
			@Field("location[provider]") int provider,
			@Field("location[provider_date]") long providerDate
	);

	@FormUrlEncoded
	@POST("user/set-mass-info")
	Observable<EmptyRestResponse> setMassUserInfo(
			@Field("local_time") long localTime,
			@FieldMap Map<String, String> requestMap
	);

	@POST("user/list-all-user-settings")
	Observable<RestResponse<MemberSettingListResponse>> getAllMemberSettingsList();

	@FormUrlEncoded
	@POST("user/list-user-settings")
	Observable<RestResponse<MemberSettingListResponse>> getMemberSettingsList(
			@Field("circle_id") int circleId
	);

	/**
	 * Same map-based form as setMassUserInfo, scoped by circle_id.
	 */
	@FormUrlEncoded
	@POST("user/update-user-settings")
	Observable<EmptyRestResponse> updateMemberSettingsList(
			@Field("circle_id") int circleId,
			@FieldMap Map<String, String> requestMap
	);

	/**
	 * from and to are sent as longs; their unit is whatever the caller passes.
	 */
	@FormUrlEncoded
	@POST("user/location-history")
	Observable<RestResponse<LocationHistoryListResponse>> getLocationHistoriesList(
			@Field("circle_id") int circleId,
			@Field("user_id") int userId,
			@Field("from") long from,
			@Field("to") long to
	);

	/**
	 * check-in and panic-alarm send an identical field set; only the endpoint differs.
	 */
	@FormUrlEncoded
	@POST("user/check-in")
	Observable<EmptyRestResponse> checkIn(
			@Field("circle_id") int circleId,
			@Field("lat") double lat,
			@Field("lon") double lon,
			@Field("address") String address
	);

	@FormUrlEncoded
	@POST("user/panic-alarm")
	Observable<EmptyRestResponse> helpAlert(
			@Field("circle_id") int circleId,
			@Field("lat") double lat,
			@Field("lon") double lon,
			@Field("address") String address
	);

	@FormUrlEncoded
	@POST("user/get-member-info")
	Observable<RestResponse<MemberResponse>> getMemberInfo(
			@Field("circle_id") int circleId,
			@Field("user_id") int userId
	);

	@POST("user/reset-track-time")
	Observable<EmptyRestResponse> resetTrackTime();

}
