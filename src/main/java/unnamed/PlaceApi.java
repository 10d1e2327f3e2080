/*
 * Converts place requests into PlaceNetworkService calls, flattening per-member settings into
 * indexed form fields and booleans into 1 or 0. Every call except updatePlace waits one second
 * before subscribing. Calls returning data unwrap it, the others emit ApiResponse.INSTANCE, and
 * unsuccessful responses error with RestResponseException.
 */
package unnamed;

import com.fennetec.tracker.network.place.PlaceNetworkService;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;
import javax.inject.Singleton;
import io.reactivex.Observable;

@Singleton
public final class PlaceApi extends ApiBase {
    private final PlaceNetworkService service;

    @Inject
    PlaceApi(PlaceNetworkService service) {
        this.service = service;
    }

    public final Observable<PlaceResponse> createPlace(CreatePlaceRequest createPlaceRequest) {
        List<MemberSettingsEntry> userSettings = createPlaceRequest.userSettings;
        // Each entry adds three keys under index i + 10: two entries give
        // user_settings[10][to_user_id] through user_settings[11][status_out]. The TreeMap sorts
        // keys as strings, which keeps list order while indices stay two-digit. An empty list
        // sends an empty map.
        Map<String, String> params = new TreeMap<>();
        for (int i = 0, count = userSettings.size(); i < count; i++) {
            MemberSettingsEntry circleMemberSettingEntry = userSettings.get(i);
            int index = i + 10;
            params.put("user_settings[" + index + "][to_user_id]", String.valueOf(circleMemberSettingEntry.toUserId));
            params.put("user_settings[" + index + "][status_in]", String.valueOf(circleMemberSettingEntry.getStatusIn()));
            params.put("user_settings[" + index + "][status_out]", String.valueOf(circleMemberSettingEntry.getStatusOut()));
        }

        // The private flag goes out as an int, 1 for true and 0 for false.
        int privateInt = createPlaceRequest.privatePlace ? 1 : 0;
        return delayedBody(service.createPlace(
                createPlaceRequest.circleId,
                createPlaceRequest.title,
                createPlaceRequest.latitude,
                createPlaceRequest.longitude,
                createPlaceRequest.radius,
                createPlaceRequest.address,
                privateInt,
                params
        ));
    }

    public final Observable<PlacesListResponse> getPlaces(PlaceListRequest placeListRequest) {
        return delayedBody(service.getPlacesList(placeListRequest.circleId));
    }

    public final Observable<ApiResponse> updatePlace(UpdatePlaceRequest updatePlaceRequest) {
        int privateInt = updatePlaceRequest.privatePlace ? 1 : 0;
        // The only write here with no one-second delay.
        return subscribeEmpty(service.updatePlace(
                updatePlaceRequest.placeId,
                updatePlaceRequest.title,
                updatePlaceRequest.latitude,
                updatePlaceRequest.longitude,
                updatePlaceRequest.radius,
                updatePlaceRequest.address,
                privateInt));
    }

    public final Observable<ApiResponse> updatePlaceMemberSettings(UpdatePlaceMemberSettingsRequest updatePlaceMemberSettingsRequest) {
        List<MemberSettingsEntry> memberSettings = updatePlaceMemberSettingsRequest.memberSettings;
        // Builds the same user_settings fields as createPlace, so both requests share one key
        // layout.
        Map<String, String> params = new TreeMap<>();
        for (int i = 0, count = memberSettings.size(); i < count; i++) {
            MemberSettingsEntry memberSettingsEntry = memberSettings.get(i);
            final int index = i + 10;
            params.put("user_settings[" + index + "][to_user_id]", String.valueOf(memberSettingsEntry.toUserId));
            params.put("user_settings[" + index + "][status_in]", String.valueOf(memberSettingsEntry.getStatusIn()));
            params.put("user_settings[" + index + "][status_out]", String.valueOf(memberSettingsEntry.getStatusOut()));
        }

        return delayedEmptyResponse(service.updateMembersSettings(updatePlaceMemberSettingsRequest.placeId, params));
    }

    public final Observable<ApiResponse> deletePlace(DeletePlaceRequest deletePlaceRequest) {
        return delayedEmptyResponse(service.deletePlace(deletePlaceRequest.placeId));
    }

    public final Observable<ApiResponse> enablePlace(EnablePlaceRequest enablePlaceRequest) {
        // The enable flag is sent as 1 or 0.
        return delayedEmptyResponse(service.enablePlace(enablePlaceRequest.placeId, enablePlaceRequest.enable ? 1 : 0));
    }
}
