/*
 * Turns user-related requests into UserNetworkService calls. Each call is wrapped by one of the
 * ApiBase helpers, which differ per method, and returned as an Observable. updateUserInfo fills
 * device details into the request before sending it. updateMassUserInfo and updateMemberSettings
 * flatten their lists into sorted maps whose keys carry an index starting at 10 and a bracketed
 * field name.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.fennetec.tracker.network.user.UserNetworkService;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;
import javax.inject.Singleton;
import io.reactivex.Observable;

/**
 * Wraps UserNetworkService calls into Observable results using the ApiBase helpers.
 */
@Singleton
public final class UserRepository extends ApiBase {
   private final UserNetworkService userService;
   /**
    * Device information source. Its preferences field holds the stored push token and may be null.
    */
   private final DeviceInfo prefs;

   @Inject
   UserRepository(UserNetworkService userService, DeviceInfo prefs) {
      this.userService = userService;
      this.prefs = prefs;
   }

   public final Observable<EmptyRestResponse> checkIn(CheckInRequest request) {
      StringBuilder message = new StringBuilder("with params: checkInRequest = [");
      message.append(request);
      message.append(']');
      // Only the circle id, latitude, longitude and address leave the request, and the result
      // passes through delayedEmpty.
      return this.delayedEmpty(this.userService.checkIn(request.circleId, request.latitude, request.longitude, request.address));
   }

   public final Observable<ApiResponse> helpAlert(HelpAlertRequest request) {
      StringBuilder message = new StringBuilder("with params: helpAlertRequest = [");
      message.append(request);
      message.append(']');
      // Same fields as checkIn, but wrapped with subscribeEmpty.
      return this.subscribeEmpty(this.userService.helpAlert(request.circleId, request.latitude, request.longitude, request.address));
   }

   public final Observable<ApiResponse> updateUserInfo(UserInfoRequest request) {
      // The locale, push token, OS version, app version, battery level and GPS flag are
      // overwritten here, so caller-set values for them are replaced.
      request.locale = DeviceInfo.getLanguageCode();
      DeviceInfo deviceInfo = this.prefs;
      String pushToken;
      // Push token choice: an empty string when there are no preferences, otherwise the stored
      // token if it is non-empty. Failing that, a fresh FirebaseInstanceId token is used and saved
      // when non-empty, and if that is empty too, the stored value, null or empty, is sent.
      if(deviceInfo.preferences == null) {
         pushToken = "";
      } else {
         String storedToken = deviceInfo.preferences.getPushToken();
         if(TextUtils.isEmpty(storedToken)) {
            pushToken = FirebaseInstanceId.getInstance().getToken();
            if(!TextUtils.isEmpty(pushToken)) {
               deviceInfo.preferences.setPushToken(pushToken);
            } else {
               pushToken = storedToken;
            }
         } else {
            pushToken = storedToken;
         }
      }

      request.pushToken = pushToken;
      request.osVersion = Build.VERSION.RELEASE;
      // Fixed app version number sent with every update.
      request.appVersion = 2001000;
      request.battery = this.prefs.getBatteryLevel();
      byte gpsEnabled;
      // The GPS flag is 1 when location is enabled and 0 otherwise.
      if(this.prefs.isLocationEnabled()) {
         gpsEnabled = 1;
      } else {
         gpsEnabled = 0;
      }

      request.gpsEnabled = gpsEnabled;
      StringBuilder message = new StringBuilder("with params: userInfoRequest = [");
      message.append(request);
      message.append(']');
      // locationRequest is dereferenced, so it must be non-null. Its fields are sent one by one
      // after the device fields.
      DetailedLocationRequest location = request.locationRequest;
      return this.mapEmptyResponse(this.userService.setUserInfo(request.gpsEnabled, request.pushToken, request.locale, request.battery, request.osVersion, request.appVersion, location.latitude, location.longitude, location.address, location.accuracy, location.speed, location.provider, location.providerDate));
   }

   public final Observable<ApiResponse> updateMassUserInfo(UserMassInfoRequest request) {
      StringBuilder builder = new StringBuilder("with params: userMassInfoRequest = [");
      builder.append(request);
      builder.append(']');
      // Each location at position i becomes six entries keyed location[i+10][field], so the first
      // one gives location[10][lat], location[10][lon] and so on. The TreeMap orders keys as
      // strings, so location[100] would sort before location[11].
      List locations = request.locationList;
      Map params = new TreeMap<>();
      int size = locations.size();

      for(int i = 0; i < size; ++i) {
         DetailedLocationRequest location = (DetailedLocationRequest)locations.get(i);
         StringBuilder prefixBuilder = new StringBuilder("location[");
         int index = i + 10;
         prefixBuilder.append(index);
         prefixBuilder.append("]");
         String prefix = prefixBuilder.toString();
         builder = new StringBuilder();
         builder.append(prefix);
         builder.append("[lat]");
         params.put(builder.toString(), String.valueOf(location.latitude));
         builder = new StringBuilder();
         builder.append(prefix);
         builder.append("[lon]");
         params.put(builder.toString(), String.valueOf(location.longitude));
         builder = new StringBuilder();
         builder.append(prefix);
         builder.append("[speed]");
         params.put(builder.toString(), String.valueOf(location.speed));
         builder = new StringBuilder();
         builder.append(prefix);
         builder.append("[date]");
         params.put(builder.toString(), String.valueOf(location.date));
         builder = new StringBuilder();
         builder.append(prefix);
         builder.append("[accuracy]");
         params.put(builder.toString(), String.valueOf(location.accuracy));
         builder = new StringBuilder();
         builder.append(prefix);
         builder.append("[address]");
         params.put(builder.toString(), String.valueOf(location.address));
      }

      // The request's localDate is sent alongside the flattened map.
      return this.mapEmptyResponse(this.userService.setMassUserInfo(request.localDate, params));
   }

   public final Observable<MemberResponse> getMemberInfo(MemberInfoRequest request) {
      StringBuilder message = new StringBuilder("with params: memberInfoRequest = [");
      message.append(request);
      message.append(']');
      // Only the circle id and member id are sent, and the body is unwrapped by subscribeBody.
      return this.subscribeBody(this.userService.getMemberInfo(request.circleId, request.memberId));
   }

   public final Observable<MemberSettingListResponse> getAllMemberSettings() {
      return this.subscribeBody(this.userService.getAllMemberSettingsList());
   }

   public final Observable<ApiResponse> updateMemberSettings(UpdateMemberSettingListRequest request) {
      StringBuilder builder = new StringBuilder("with params: updateMemberSettingListRequest = [");
      builder.append(request);
      builder.append(']');
      // Uses the same flattening as updateMassUserInfo, with the key prefix user_settings. Two
      // settings give six keys: to_user_id, battery_alert and speed_limit under indices 10 and 11.
      List settingsList = request.memberSettingList;
      Map params = new TreeMap<>();
      int size = settingsList.size();

      for(int i = 0; i < size; ++i) {
         MemberSettingsRequest settings = (MemberSettingsRequest)settingsList.get(i);
         StringBuilder prefixBuilder = new StringBuilder("user_settings[");
         int index = i + 10;
         prefixBuilder.append(index);
         prefixBuilder.append("]");
         String prefix = prefixBuilder.toString();
         builder = new StringBuilder();
         builder.append(prefix);
         builder.append("[to_user_id]");
         params.put(builder.toString(), String.valueOf(settings.userId));
         builder = new StringBuilder();
         builder.append(prefix);
         builder.append("[battery_alert]");
         params.put(builder.toString(), String.valueOf(settings.batteryAlert));
         builder = new StringBuilder();
         builder.append(prefix);
         builder.append("[speed_limit]");
         params.put(builder.toString(), String.valueOf(settings.speedLimit));
      }

      return this.mapEmptyResponse(this.userService.updateMemberSettingsList(request.circleId, params));
   }

   public final Observable<LocationHistoryListResponse> getLocationHistories(LocationHistoryListRequest request) {
      StringBuilder message = new StringBuilder("with params: locationHistoryListRequest = [");
      message.append(request);
      message.append(']');
      // The circle, member and date range go to the service, and mapBody extracts the response
      // body.
      return this.mapBody(this.userService.getLocationHistoriesList(request.circleId, request.memberId, request.fromDate, request.toDate));
   }

   public final Observable<EmptyRestResponse> logOut() {
      // logOut and resetTrackTime share subscribeAndObserveEmpty, while the other empty-result
      // calls use delayedEmpty, subscribeEmpty or mapEmptyResponse.
      return this.subscribeAndObserveEmpty(this.userService.logOut());
   }

   public final Observable<UserResponse> getOwnInfo() {
      return this.subscribeBody(this.userService.getOwnInfo());
   }

   public final Observable<EmptyRestResponse> resetTrackTime() {
      return this.subscribeAndObserveEmpty(this.userService.resetTrackTime());
   }
}
