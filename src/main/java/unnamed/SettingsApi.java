/*
 * Maps account and app-settings requests to SettingsNetworkService calls wrapped by ApiBase
 * helpers. Account deletion, password and profile changes and avatar upload wait one second before
 * subscribing; reading and writing app settings and ghost mode start at once. Calls with a payload
 * emit the unwrapped data, the others emit ApiResponse.INSTANCE, and unsuccessful responses become
 * RestResponseException errors.
 */
package unnamed;

import com.fennetec.tracker.network.settings.SettingsNetworkService;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;

@Singleton
public final class SettingsApi extends ApiBase {
    private final SettingsNetworkService service;

    @Inject
    SettingsApi(SettingsNetworkService service) {
        this.service = service;
    }

    public final Observable<ApiResponse> deleteAccount() {
        return delayedEmptyResponse(service.deleteAccount());
    }

    public final Observable<ApiResponse> changePassword(ChangePasswordRequest changePasswordRequest) {
        // All three password values are passed through; nothing in this method compares the new
        // and repeated passwords.
        return delayedEmptyResponse(service.changePassword(
                changePasswordRequest.currentPassword,
                changePasswordRequest.newPassword,
                changePasswordRequest.repeatNewPassword
        ));
    }

    public final Observable<AppSettingsResponse> getAppSettings() {
        return subscribeBody(service.getAppSettings());
    }

    public final Observable<ApiResponse> updateAppSettings(UpdateAppSettingsRequest updateAppSettingsRequest) {
        // hideFriends is sent as 1 for true and 0 for false; the other settings pass through as
        // given.
        return subscribeEmpty(service.updateAppSettings(
                updateAppSettingsRequest.mapMode,
                updateAppSettingsRequest.alertType,
                updateAppSettingsRequest.distanceType,
                updateAppSettingsRequest.batteryLimitType,
                updateAppSettingsRequest.hideFriends ? 1 : 0
        ));
    }

    public final Observable<ApiResponse> updateGhostMode(UpdateGhostModeRequest updateGhostModeRequest) {
        return subscribeEmpty(service.updateGhostMode(updateGhostModeRequest.locationSharing));
    }

    public final Observable<ApiResponse> updateProfile(UpdateProfileRequest updateProfileRequest) {
        return delayedEmptyResponse(service.updateProfileInfo(
                updateProfileRequest.username,
                updateProfileRequest.email,
                updateProfileRequest.phone
        ));
    }

    public final Observable<AvatarSingleResponse> uploadAvatar(UploadAvatarRequest uploadAvatarRequest) {
        File file = uploadAvatarRequest.photoFile;
        // With OkHttp, a file-backed body is read when the request is written, not here, so file
        // problems show up during the call.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form part is named photo and carries the file's own name as its filename.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("photo", file.getName(), requestFile);
        return delayedBody(service.uploadAvatar(body));
    }
}
