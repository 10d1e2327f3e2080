/*
 * Retrofit interface for the account settings endpoints, each call returning an Rx Observable of
 * the server response. Most calls post URL-encoded form fields. The avatar upload posts a
 * multipart body. getAppSettings, deleteAccount and updatePushToken send few or no fields. Empty
 * responses use EmptyRestResponse, and calls that return data wrap it in RestResponse.
 */
package com.fennetec.tracker.network.settings;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import unnamed.AppSettingsResponse;
import unnamed.AvatarSingleResponse;
import unnamed.EmptyRestResponse;
import unnamed.RestResponse;
import io.reactivex.Observable;
import okhttp3.MultipartBody;

public interface SettingsNetworkService {

	/**
	 * Every preference, including the private flag, travels as an int form field rather than a
	 * boolean.
	 */
	@FormUrlEncoded
	@POST("settings/set-settings")
	Observable<EmptyRestResponse> updateAppSettings(
			@Field("map_mode") int mapMode,
			@Field("alert_type") int alertType,
			@Field("distance_type") int distanceType,
			@Field("battery_limit_type") int batteryLimitType,
			@Field("private") int isPrivate
	);

	/**
	 * Posts to the same set-settings endpoint as updateAppSettings but sends only
	 * location_sharing, so the other preference fields are left out of this request.
	 */
	@FormUrlEncoded
	@POST("settings/set-settings")
	Observable<EmptyRestResponse> updateGhostMode(@Field("location_sharing") int locationSharing);

	/**
	 * The repeated password goes to the server as its own field, so the form carries all three
	 * values.
	 */
	@FormUrlEncoded
	@POST("settings/change-password")
	Observable<EmptyRestResponse> changePassword(
			@Field("current_pass") String currentPassword,
			@Field("new_pass") String newPassword,
			@Field("repeat_new_pass") String repeatPassword
	);

	@POST("settings/get-settings")
	Observable<RestResponse<AppSettingsResponse>> getAppSettings();

	@Multipart
	@POST("settings/upload-avatar")
	Observable<RestResponse<AvatarSingleResponse>> uploadAvatar(@Part MultipartBody.Part imagePart);

	/**
	 * Sends only a file name as a form field, not image bytes.
	 */
	@FormUrlEncoded
	@POST("settings/update-avatar")
	Observable<RestResponse<Object>> updateAvatar(@Field("filename") String fileName);

	@FormUrlEncoded
	@POST("settings/set-push-token")
	Observable<EmptyRestResponse> updatePushToken(@Field("device_push_token") String pushToken);

	@FormUrlEncoded
	@POST("settings/change-user-info")
	Observable<EmptyRestResponse> updateProfileInfo(
			@Field("username") String userName,
			@Field("email") String email,
			@Field("phone") String phone
	);

	@POST("settings/delete-account")
	Observable<EmptyRestResponse> deleteAccount();

}
