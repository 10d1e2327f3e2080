/*
 * Callbacks through which the place members presenter updates its screen: map position and radius,
 * member rows or an empty list, and save and remove outcomes.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface PlaceMembersView extends ScreenView {
    void showSaveError();

    void showRemoveSuccess();

    void showRemoveError();

    void showMapLocation(LatLng coordinate, int radius);

    void showPlaces(List<PlaceMemberSettingsItem> ruleModels);

    void showEmpty();

    void showSaveSuccess();
}
