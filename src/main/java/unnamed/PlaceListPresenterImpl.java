/*
 * Presents the places of the current circle, identified by getRoomId, as a list. loadPlaces
 * fetches them from placeService, replaces the circle's stored places and rebuilds the list from
 * placeRepository through refreshPlaces. Addresses stored in another locale are shown as unknown
 * and handed to saveItems, while onPairsLoaded pushes resolved addresses to the view and writes
 * them back. Repository writes open a transaction only when none is active and commit only the one
 * they opened.
 */
package unnamed;

import io.realm.RealmResults;

import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import com.fennetec.tracker.network.common.RetrofitException;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class PlaceListPresenterImpl extends CirclePresenter<PlaceListView>
  implements PlaceListPresenter {

  private final PlaceRepository placeRepository;
  private final PlaceApi placeService;
  private final StringResolver resources;

  @Inject
  PlaceListPresenterImpl(StringResolver resources, PlaceRepository placeRepository,
                         PlaceApi placeService, AddressGeocoder addressGeocoder,
                         MemberStore memberStore, PlaceListView view) {
    super(addressGeocoder, memberStore, view);
    this.placeRepository = placeRepository;
    this.placeService = placeService;
    this.resources = resources;
    addRepository(placeRepository);
  }

  @Override
  public void refreshPlaces() {
    List<Place> places = placeRepository.getByCircleId(getRoomId());
    // An empty circle shows the empty state and returns before saveItems is called.
    if (places.isEmpty()) {
      view.showEmpty();
      return;
    }
    final List<PlaceItem> items = new ArrayList<>();
    final List<Place> foreignPlaces = new ArrayList<>();
    for (int i = 0, size = places.size(); i < size; i++) {
      final Place place = places.get(i);
      final LocationAddressModel addressModel = place.getLocationAddressModel();
      String address;
      // A place without an address model shows the locating text and is not queued for saveItems.
      if (addressModel == null) {
        address = resources.getString(R.string.address_locating);
      } else if (!addressModel.isAddressInDefaultLocale()) {
        // address is stored in another locale
        address = resources.getString(R.string.address_unknown);
        foreignPlaces.add(place);
      } else {
        address = addressModel.getAddress();
      }
      final int resId = place.isPrivatePlace() ? R.drawable.ic_place_private : R.drawable.ic_place_public;
      items.add(new PlaceItem(place.getId(), address, place.getTitle(), resId,
          place.isPrivatePlace(), place.isEnable()));
    }
    saveItems(foreignPlaces);
    view.showPlaces(items);
  }

  @Override
  public void loadPlaces() {
    // The response is unpacked into Place objects on the io scheduler and delivered on the main
    // thread, where savePlaces touches the repository and view.
    addDisposable(
        placeService.getPlaces(new PlaceListRequest(getRoomId()))
            .observeOn(Schedulers.io())
            .map(PlacesListResponse::getPlaceList)
            .map(Place::fromList)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                this::savePlaces,
                this::onLoadError));
  }

  @Override
  public boolean hasPlaces() {
    RealmResults<Place> places = placeRepository.queryByCircleId(getRoomId());
    // A null query result counts as no places.
    return places != null && !places.isEmpty();
  }

  @Override
  public void setPlaceEnabled(String id, boolean enable) {
    // The stored enabled flag changes only after the server confirms; a failure leaves it and
    // shows an error for that id.
    addDisposable(placeService.enablePlace(new EnablePlaceRequest(id, enable))
        .subscribe(
            result -> onEnableSuccess(id, enable, result),
            throwable -> onEnableError(id, enable, throwable)));
  }

  @Override
  public <T extends HasAddressModel> void onPairsLoaded(List<Pair<T, String>> pairs) {
    // Joins a transaction already in progress instead of opening a second one.
    final boolean hasTransaction = placeRepository.isInTransaction();
    if (!hasTransaction) {
      placeRepository.beginTransaction();
    }
    SparseArray<String> placesMap = new SparseArray<>();
    for (int i = 0, size = pairs.size(); i < size; i++) {
      final Pair<T, String> pair = pairs.get(i);
      // Every item must be a Place, since each is cast.
      Place place = (Place) pair.first;
      LocationAddressModel addressModel = place.getLocationAddressModel();
      if (addressModel == null) {
        continue;
      }
      final LatLng latLng = addressModel.toLatLng();
      String address = pair.second;
      String placeName;
      // An empty resolved address falls back to the stored one for display, and only a non-empty
      // one is written back.
      if (TextUtils.isEmpty(address)) {
        placeName = addressModel.getAddress();
      } else {
        placeName = address;
      }
      // View entries are keyed by the hash code of the place id, as in onLocationsLoaded.
      placesMap.put(place.getId().hashCode(), placeName);
      if (!TextUtils.isEmpty(address)) {
        Place realmPlace = this.placeRepository.findByKey(place.getId());
        if (realmPlace != null) {
          LocationAddressModel repoAddressModel = realmPlace.getLocationAddressModel();
          if (repoAddressModel != null && repoAddressModel.toLatLng().equals(latLng)) {
            // update the stored address while its location is unchanged
            repoAddressModel.setAddressWithDefaultLocale(address);
          }
        }
      }
    }
    if (!hasTransaction) {
      placeRepository.commitTransaction();
    }
    view.showAddresses(placesMap);
  }

  @Override
  public <T extends HasAddressModel> void onLocationsLoaded(List<T> items) {
    SparseArray<String> placesMap = new SparseArray<>();
    for (int i = 0, size = items.size(); i < size; i++) {
      Place place = (Place) items.get(i);
      LocationAddressModel addressModel = place.getLocationAddressModel();
      if (addressModel == null) {
        continue;
      }
      // Shows stored addresses unresolved; places without an address model are skipped.
      placesMap.put(place.getId().hashCode(), addressModel.getAddress());
    }
    view.showAddresses(placesMap);
  }

  private void savePlaces(List<Place> placeList) {
    new StringBuilder()
        .append("with params: placeList = [")
        .append(placeList)
        .append(']');
    // The circle's stored places are replaced before the list is rebuilt from the repository.
    placeRepository.replaceForCircle(getRoomId(), placeList);
    refreshPlaces();
    view.showSaved();
  }

  private void onLoadError(Throwable throwable) {
    // Network failures skip handleError, but every failure still shows the error state.
    if (!(throwable instanceof RetrofitException
        && ((RetrofitException) throwable).kind == RetrofitException.ErrorKind.NETWORK)) {
      handleError(throwable);
    }
    view.showError();
  }

  private void onEnableError(String id, boolean enabled, Throwable throwable) throws Exception {
    handleError(throwable);
    view.showPlaceError(id);
  }

  private void onEnableSuccess(String id, boolean enabled, ApiResponse result) throws Exception {
    final PlaceRepository repository = this.placeRepository;
    final Place place = repository.findByKey(id);
    // An id missing from the repository skips the local update, yet success is still shown.
    if (place != null) {
      final boolean hadTransaction = repository.isInTransaction();
      if (!hadTransaction) {
        repository.beginTransaction();
      }
      place.setEnable(enabled);
      if (!hadTransaction) {
        repository.commitTransaction();
      }
    }
    view.showEnableSuccess();
  }
}
