/*
 * Presenter for a place's per-member rules, working in one of two modes chosen by setLoading: new
 * place when true, existing place when false. In existing mode showMessage loads the place by id
 * from PlaceRepository. In new mode showPlaceDetails builds an unsaved Place. clearSearch lists
 * per-member settings for either mode. showPlaces creates a new place through the geocoder and
 * PlaceApi, and requestFocus deletes an existing one. showSearchResults writes changed in/out
 * flags locally and sends them to the server. The mode must be set before the mode-specific
 * methods, which throw otherwise.
 */
package unnamed;

import io.realm.Realm;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import io.reactivex.Observable;

final class PlaceMembersPresenterImpl extends IndexedPresenter<PlaceMembersView> implements PlaceSearchView {
    private final PlaceRepository placeStore;
    private final PlaceApi placeService;
    private final AddressGeocoder geocoder;
    /**
     * Own id, left out of new-place member lists and compared with the place owner.
     */
    private final int userId;
    /**
     * Null until setLoading runs; the mode-specific methods treat null as not yet chosen.
     */
    private Boolean isNewPlace = null;
    /**
     * Set only by showMessage, so it stays null in new-place mode.
     */
    private String placeId;
    private Place place;
    /**
     * Set after a successful removal so later showSearchResults calls do nothing.
     */
    private boolean deleted = false;

    @Inject
    PlaceMembersPresenterImpl(UserSession session,
                            PlaceApi placeService,
                            AddressGeocoder geocoder,
                            PlaceRepository placeStore,
                            UserProfileStore userProfileStore,
                            MemberStore memberStore,
                            PlaceMembersView view) {
        super(userProfileStore, memberStore, view);
        this.placeStore = placeStore;
        this.placeService = placeService;
        this.geocoder = geocoder;
        userId = session.getOwnId();
        addRepository(placeStore);
    }

    @Override
    public String getQuery() {
        return placeId;
    }

    @Override
    public void showMessage(String placeId) {
        // Requires existing-place mode; the id must be present in the store or the call throws
        // after storing it.
        if (isNewPlace == null) {
            throw new RuntimeException("Set isNewPlace indicator before call this");
        }
        if (isNewPlace) {
            throw new RuntimeException("Call this method only when isNewPlace is false");
        }
        this.placeId = placeId;
        place = placeStore.findByKey(placeId);
        if (place == null) {
            throw new RuntimeException("place == null");
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        isNewPlace = isLoading;
    }

    @Override
    public boolean hasResults() {
        return isNewPlace;
    }

    @Override
    public void showPlaceDetails(String name, double latitude, double longitude, int radius, boolean enabled) {
        // Requires new-place mode; the Place is built from the passed values and the current room
        // from getRoomId, and it is kept only in the field, not saved.
        if (isNewPlace == null) {
            throw new RuntimeException("Set isNewPlace indicator before call this");
        }
        if (!isNewPlace) {
            throw new RuntimeException("Call this method only when isNewPlace is true");
        }
        place = new Place(name, getRoomId(), "", radius, latitude, longitude, enabled);
    }

    @Override
    public void clearSearch() {
        List<PlaceMemberSettings> placeMemberSettingsList;

        // New mode lists the selected circle's members minus the current user, e.g. a circle of
        // you and two others gives two entries; existing mode uses the place's stored settings.
        if (isNewPlace) {
            // New place: one entry for every circle member except the current user
            placeMemberSettingsList = new ArrayList<>();
            Circle2 selectedCircle = getSelectedMember();
            if (selectedCircle == null) {
                throw new NullPointerException("selectedCircle == null");
            }
            for (CircleMember member : (List<CircleMember>) selectedCircle.getMembers()) {
                int userId = member.getMemberId();
                if (userId != this.userId) {
                    placeMemberSettingsList.add(
                            new PlaceMemberSettings(userId, member.getMember())
                    );
                }
            }
        } else {
            placeMemberSettingsList = place.getPlaceMemberSettingsList();
        }
        // A null or empty list shows the empty state.
        if (placeMemberSettingsList == null || placeMemberSettingsList.isEmpty()) {
            view.showEmpty();
        } else {
            List<PlaceMemberSettingsItem> ruleModels = toRuleModels(placeMemberSettingsList);
            view.showPlaces(ruleModels);
        }
    }

    /**
     * Name and avatar become "" for any entry with no linked member.
     */
    private static List<PlaceMemberSettingsItem> toRuleModels(List<PlaceMemberSettings> placeMemberSettingsList) {
        List<PlaceMemberSettingsItem> ruleModels = new ArrayList<>();
        int size = placeMemberSettingsList.size();
        for (int i = 0; i < size; i++) {
            PlaceMemberSettings placeMemberSettings = placeMemberSettingsList.get(i);
            ruleModels.add(new PlaceMemberSettingsItem(
                    placeMemberSettings.getId(),
                    placeMemberSettings.getUserId(),
                    placeMemberSettings.getMember() == null ? "" : placeMemberSettings.getMember().getName(),
                    placeMemberSettings.getMember() == null ? "" : placeMemberSettings.getMember().getAvatar(),
                    placeMemberSettings.isStatusIn(),
                    placeMemberSettings.isStatusOut()
            ));
        }
        return ruleModels;
    }

    @Override
    public void showSearchProgress() {
        LatLng latLng;
        LocationAddressModel locationAddressModel = place.getLocationAddressModel();
        if (locationAddressModel == null) {
            latLng = new LatLng(0, 0);
        } else {
            latLng = locationAddressModel.toLatLng();
        }
        view.showMapLocation(latLng, place.getRadius());
    }

    @Override
    public boolean isSearchEnabled() {
        // True only for an existing place owned by the current user; requestFocus uses it to gate
        // deletion.
        return !isNewPlace && place.getOwnerId() == userId;
    }

    @Override
    public void showPlaces(List<PlaceMemberSettingsItem> places) {
        // Only new-place mode creates; existing mode throws. Each item's placeId, admin and muted
        // become one MemberSettingsEntry.
        if (isNewPlace) {
            List<MemberSettingsEntry> items = new ArrayList<>();
            for (PlaceMemberSettingsItem item : places) {
                items.add(new MemberSettingsEntry(item.placeId, item.admin, item.muted));
            }
            LocationAddressModel locationAddressModel = place.getLocationAddressModel();
            if (locationAddressModel == null) {
                // A missing address model is replaced by an empty one so the request and geocoding
                // still have values to read.
                locationAddressModel = new LocationAddressModel();
            }
            CreatePlaceRequest request = new CreatePlaceRequest(
                    place.getCircleId(),
                    place.getTitle(),
                    locationAddressModel.getLatitude(),
                    locationAddressModel.getLongitude(),
                    place.getRadius(),
                    locationAddressModel.getAddress(),
                    place.isPrivatePlace(),
                    items
            );
            // Reverse-geocodes the location first. submitPlace sends createPlace, the response is
            // wrapped in a new Place, and onPlaceSaved stores it locally.
            addDisposable(geocoder.getAddressName(locationAddressModel.toLatLng())
                    .flatMap(address -> submitPlace(request, address))
                    .map(Place::new)
                    .subscribe(this::onPlaceSaved, this::onPlaceError));
        } else {
            throw new RuntimeException("Create not new place");
        }
    }

    private Observable<PlaceResponse> submitPlace(CreatePlaceRequest request, String address) throws Exception {
        // An empty or null geocoder result keeps the address taken from the location model.
        if (!TextUtils.isEmpty(address)) {
            request.address = address;
        }
        return placeService.createPlace(request);
    }

    @Override
    public void requestFocus() {
        // Deletion runs only when isSearchEnabled holds; any other call throws.
        if (isSearchEnabled()) {
            addDisposable(placeService.deletePlace(new DeletePlaceRequest(placeId))
                    .subscribe(this::onPlaceRemoved, this::onRemoveError));
        } else {
            throw new RuntimeException("Remove place call without rules");
        }
    }

    @Override
    public String getSelectedName() {
        return place.getTitle();
    }

    @Override
    public void showSearchResults(List<PlaceMemberSettingsItem> results) {
        // Acts only on an existing, not yet deleted place with a non-empty result list.
        if (!isNewPlace && !deleted && results != null && !results.isEmpty()) {
            List<PlaceMemberSettings> currentItems = place.getPlaceMemberSettingsList();
            List<MemberSettingsEntry> items = new ArrayList<>();
            Realm realm = place.getRealm();
            // All local flag changes share one transaction, or the caller's, and are committed
            // before the server request.
            boolean inTransaction = realm.isInTransaction();
            if (!inTransaction) {
                realm.beginTransaction();
            }
            for (int i = 0; i < results.size(); i++) {
                PlaceMemberSettingsItem item = results.get(i);
                int placeId = item.placeId;
                PlaceMemberSettings placeMemberSettings = null;
                // Linear search compares item.placeId with each stored setting's user id; an item
                // with no match is skipped.
                for (int j = 0; j < currentItems.size(); j++) {
                    PlaceMemberSettings tempSettings = currentItems.get(j);
                    if (tempSettings != null && tempSettings.getUserId() == placeId) {
                        placeMemberSettings = tempSettings;
                        break;
                    }
                }
                // Only entries whose in or out flag differs are written, as 1 or 0, and sent. For
                // example, stored in=true/out=false against admin=true/muted=true changes only
                // out, but the entry carries both flags.
                if (placeMemberSettings != null &&
                        (placeMemberSettings.isStatusIn() != item.admin ||
                                placeMemberSettings.isStatusOut() != item.muted)) {
                    //changed
                    placeMemberSettings.setStatusIn(item.admin ? 1 : 0);
                    placeMemberSettings.setStatusOut(item.muted ? 1 : 0);
                    items.add(new MemberSettingsEntry(placeId, item.admin, item.muted));
                }
            }
            if (!inTransaction) {
                realm.commitTransaction();
            }
            // No request is made when no flag changed.
            if (!items.isEmpty()) {
                // Outside the loop placeId is the field again, since the loop's local only shadows
                // it inside.
                UpdatePlaceMemberSettingsRequest request = new UpdatePlaceMemberSettingsRequest(placeId, items);
                placeService
                        .updatePlaceMemberSettings(request)
                        .subscribe(this::onRulesUpdated, this::onRulesUpdateError);
            }
        }
    }

    /**
     * Nothing to do on success, since the local store was updated before sending.
     */
    private void onRulesUpdated(ApiResponse apiResult) {

    }

    private void onRulesUpdateError(Throwable throwable) {
        view.onError(throwable);
    }

    private void onPlaceError(Throwable throwable) {
        view.onError(throwable);
        view.showSaveError();
    }

    private void onPlaceSaved(Place place) {
        new StringBuilder("with params: place = [")
                .append(place)
                .append(']');
        // The created place is stored locally before success is shown.
        placeStore.save(place);
        view.showSaveSuccess();
    }

    private void onRemoveError(Throwable throwable) {
        view.onError(throwable);
        view.showRemoveError();
    }

    private void onPlaceRemoved(ApiResponse apiResult) {
        // The flag is set first so showSearchResults stops acting on the removed place.
        deleted = true;
        placeStore.deleteByKey(placeId);
        view.showRemoveSuccess();
    }
}
