/*
 * Singleton repository for account requests: signIn, signUp, authGoogle, authFacebook, an
 * email-existence check and a password restore. The four sign-in and sign-up methods first call
 * fillCommonFields, which writes device and app details from DeviceInfo and the platform into the
 * request object. They then spread that request's fields into positional AuthNetworkService
 * arguments. Every result passes through delayedResponse or delayedEmpty from ApiBase.
 */
package unnamed;

import android.os.Build;

import com.fennetec.tracker.network.auth.AuthNetworkService;

import javax.inject.Inject;
import javax.inject.Singleton;
import io.reactivex.Observable;

@Singleton
public final class AuthRepository extends ApiBase {

  /**
   * Public, so anyone holding the repository can call AuthNetworkService directly and skip
   * fillCommonFields.
   */
  public final AuthNetworkService service;

  /**
   * Supplies the Android id, battery level and location-enabled flag that fillCommonFields writes.
   */
  private final DeviceInfo deviceInfo;

  @Inject
  AuthRepository(
      AuthNetworkService service,
      DeviceInfo deviceInfo) {
    this.service = service;
    this.deviceInfo = deviceInfo;
  }

  public final Observable<RestResponse<UserResponse>> authGoogle(
      final AuthGoogleRequest authGoogleRequest) {
    // Must run before the service call, because the arguments below read deviceId, osVersion and
    // the other fields that fillCommonFields has just set.
    fillCommonFields(authGoogleRequest);
    return delayedResponse(
        service.authGoogle(
            authGoogleRequest.authCode,
            authGoogleRequest.deviceId,
            authGoogleRequest.pushToken,
            authGoogleRequest.deviceModel,
            1,
            authGoogleRequest.osVersion,
            authGoogleRequest.appBundle,
            authGoogleRequest.appVersion,
            authGoogleRequest.batteryLevel,
            authGoogleRequest.gps,
            authGoogleRequest.locale));
  }

  public final Observable<RestResponse<UserResponse>> signIn(final SignInRequest signInRequest) {
    fillCommonFields(signInRequest);
    // Unlike authGoogle, this call sends no osVersion even though fillCommonFields sets it, and
    // its third argument is always null.
    return delayedResponse(
        service.signIn(
            signInRequest.email,
            signInRequest.password,
            null,
            signInRequest.deviceId,
            signInRequest.pushToken,
            signInRequest.deviceModel,
            1,
            signInRequest.appBundle,
            signInRequest.appVersion,
            signInRequest.batteryLevel,
            signInRequest.gps,
            signInRequest.locale));
  }

  public final Observable<RestResponse<UserResponse>> signUp(final SignUpRequest signUpRequest) {
    fillCommonFields(signUpRequest);
    // Same shape as signIn with username added: the fourth argument is null and osVersion is not
    // sent.
    return delayedResponse(
        service.signUp(
            signUpRequest.email,
            signUpRequest.username,
            signUpRequest.password,
            null,
            signUpRequest.deviceId,
            signUpRequest.pushToken,
            signUpRequest.deviceModel,
            1,
            signUpRequest.appBundle,
            signUpRequest.appVersion,
            signUpRequest.batteryLevel,
            signUpRequest.gps,
            signUpRequest.locale));
  }

  public final Observable<RestResponse<UserResponse>> authFacebook(
      final AuthFacebookRequest authFacebookRequest) {
    new StringBuilder()
        .append("with params: authFacebookRequest = [")
        .append(authFacebookRequest)
        .append(']');
    fillCommonFields(authFacebookRequest);
    return delayedResponse(
        service.authFacebook(
            authFacebookRequest.authCode,
            authFacebookRequest.deviceId,
            authFacebookRequest.pushToken,
            authFacebookRequest.deviceModel,
            1,
            authFacebookRequest.osVersion,
            authFacebookRequest.appBundle,
            authFacebookRequest.appVersion,
            authFacebookRequest.batteryLevel,
            authFacebookRequest.gps,
            authFacebookRequest.locale));
  }

  public final Observable<RestResponse<EmailExistResponse>> checkEmailExist(
      final EmailExistRequest emailExistRequest) {
    new StringBuilder()
        .append("with params: emailExistRequest = [")
        .append(emailExistRequest)
        .append(']');
    // No fillCommonFields here; only the email reaches the service.
    return delayedResponse(service.checkEmailExist(emailExistRequest.email));
  }

  public final Observable<EmptyRestResponse> restorePassword(
      final EmailExistRequest restorePasswordRequest) {
    new StringBuilder()
        .append("with params: restorePasswordRequest = [")
        .append(restorePasswordRequest)
        .append(']');
    // Reuses the EmailExistRequest type and reads only its email. The empty reply goes through
    // delayedEmpty.
    return delayedEmpty(service.restorePassword(restorePasswordRequest.email));
  }

  /**
   * Mutates the passed request in place and returns nothing, so callers read the filled fields
   * from the same object afterwards. The static DeviceInfo calls supply the model and language
   * code, while the instance calls need the injected DeviceInfo.
   */
  public final void fillCommonFields(BaseDeviceInfoRequest request) {
    request.deviceId = deviceInfo.getAndroidId();
    request.deviceModel = DeviceInfo.getDeviceName();
    request.osVersion = Build.VERSION.RELEASE;
    // Bundle name and appVersion are fixed constants, not read from the installed package.
    request.appBundle = "org.example.mobile";
    request.appVersion = 2001000;
    request.batteryLevel = deviceInfo.getBatteryLevel();
    // locale is assigned on the object that setGpsEnabled returns, so it lands on this request
    // only if setGpsEnabled returns the request it was called on.
    request.setGpsEnabled(deviceInfo.isLocationEnabled()).locale =
        DeviceInfo.getLanguageCode();
  }
}
