/*
 * Retrofit endpoints under auth/ for app initialisation, password reset, email sign-up and
 * sign-in, Google and Facebook sign-in, and an email existence check. Each is a form-encoded POST:
 * every parameter becomes a form field named by its @Field key, and the reply arrives as an RxJava
 * Observable. The four account calls return RestResponse<UserResponse> and share the same device
 * and app fields: device id, push token, model, os code, bundle, app version, battery level, gps
 * and lang. init and password reset return EmptyRestResponse with no payload.
 */
package com.fennetec.tracker.network.auth;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import unnamed.EmailExistResponse;
import unnamed.EmptyRestResponse;
import unnamed.RestResponse;
import io.reactivex.Observable;
import unnamed.UserResponse;

public interface AuthNetworkService {

    /**
     * Sends only app and device identity, with no credentials, so the server can register the
     * install before any account call.
     */
    @FormUrlEncoded
    @POST("auth/init")
    Observable<EmptyRestResponse> init(
            @Field("app_bundle") String appBundle,
            @Field("app_version") int appVersion,
            @Field("device_id") String deviceId,
            @Field("device_model") String deviceModel,
            @Field("os") int os);

    /**
     * Only the email is posted; the reply carries no payload, so a caller learns success or
     * failure and nothing else.
     */
    @FormUrlEncoded
    @POST("auth/reset-password")
    Observable<EmptyRestResponse> restorePassword(
            @Field("email") String email);

    @FormUrlEncoded
    @POST("auth/sign-up")
    Observable<RestResponse<UserResponse>> signUp(
            @Field("email") String email,
            @Field("username") String username,
            @Field("password") String password,
            @Field("timestamp") Long timeStamp,
            @Field("device_id") String deviceId,
            @Field("device_push_token") String pushToken,
            @Field("device_model") String deviceModel,
            @Field("os") int os,
            @Field("app_bundle") String appBundle,
            @Field("app_version") int appVersion,
            @Field("battery_level") int batteryLevel,
            @Field("gps") int gps,
            @Field("lang") String lang
    );

    /**
     * Same field set as signUp minus username. The server answers with the signed-in user in
     * RestResponse<UserResponse>.
     */
    @FormUrlEncoded
    @POST("auth/sign-in")
    Observable<RestResponse<UserResponse>> signIn(
            @Field("email") String email,
            @Field("password") String password,
            @Field("timestamp") Long timeStamp,
            @Field("device_id") String deviceId,
            @Field("device_push_token") String pushToken,
            @Field("device_model") String deviceModel,
            @Field("os") int os,
            @Field("app_bundle") String appBundle,
            @Field("app_version") int appVersion,
            @Field("battery_level") int batteryLevel,
            @Field("gps") int gps,
            @Field("lang") String lang
    );

    /**
     * The Google sign-in sends an auth code and the Facebook one an access token. The remaining
     * fields match signIn, without email, password or timestamp, and add the OS version.
     */
    @FormUrlEncoded
    @POST("auth/google")
    Observable<RestResponse<UserResponse>> authGoogle(
            @Field("auth_code") String authCode,
            @Field("device_id") String deviceId,
            @Field("device_push_token") String pushToken,
            @Field("device_model") String deviceModel,
            @Field("os") int os,
            @Field("os_version") String osVersion,
            @Field("app_bundle") String appBundle,
            @Field("app_version") int appVersion,
            @Field("battery_level") int batteryLevel,
            @Field("gps") int gps,
            @Field("lang") String lang
    );

    /**
     * The token goes under the social_access_token key, and the other fields repeat those of
     * authGoogle one for one.
     */
    @FormUrlEncoded
    @POST("auth/facebook")
    Observable<RestResponse<UserResponse>> authFacebook(
            @Field("social_access_token") String socialAccessToken,
            @Field("device_id") String deviceId,
            @Field("device_push_token") String pushToken,
            @Field("device_model") String deviceModel,
            @Field("os") int os,
            @Field("os_version") String osVersion,
            @Field("app_bundle") String appBundle,
            @Field("app_version") int appVersion,
            @Field("battery_level") int batteryLevel,
            @Field("gps") int gps,
            @Field("lang") String lang
    );

    /**
     * Posts only the email. Whether it is registered comes back inside EmailExistResponse rather
     * than as an error.
     */
    @FormUrlEncoded
    @POST("auth/check-email")
    Observable<RestResponse<EmailExistResponse>> checkEmailExist(
            @Field("email") String email
    );

}
