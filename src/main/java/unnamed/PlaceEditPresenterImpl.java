/*
 * Drives the place-edit screen by holding one Place, applying field edits from the view and
 * recomputing after most edits whether saving is allowed. Map taps go through setMapLatLng, which
 * starts a reverse geocode whose result is applied only if no later tap replaced it. Saving an
 * existing place geocodes its coordinates again, sends the update to placeService and, on success,
 * writes the place to placeRepository. Either loadPlace or setNewPlace(true) must run before any
 * method that reads the place.
 */
package unnamed;

import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;
import io.reactivex.disposables.Disposable;

final class PlaceEditPresenterImpl extends IndexedPresenter<PlaceEditView>
		implements PlaceEditPresenter {

	private final PlaceRepository placeRepository;
	private final FusedLastLocationProvider locationProvider;
	private final AddressGeocoder addressGeocoder;
	private final PlaceApi placeService;
	private final int categoryIndex;

	@Inject
	PlaceEditPresenterImpl(PlaceRepository placeRepository,
	                       FusedLastLocationProvider locationProvider,
	                       UserProfileStore screenData, AddressGeocoder addressGeocoder,
	                       PlaceApi placeService, MemberStore sessionStore, PlaceEditView view) {
		super(screenData, sessionStore, view);
		this.placeRepository = placeRepository;
		this.locationProvider = locationProvider;
		this.placeService = placeService;
		this.addressGeocoder = addressGeocoder;
		// The profile's distance type minus one becomes the category index, so type 1 gives 0; it
		// is read before refresh() and getCategory returns it rather than the place's radius.
		categoryIndex = screenData.getProfile().getDistanceType() - 1;
		screenData.refresh();
		addRepository(placeRepository);
		// Lives for the whole presenter: fixes from requestLastLocation arrive in
		// onLocationReceived, stream errors go to the view, and destroy disposes it.
		locationDisposable = this.locationProvider.subscribe(this::onLocationReceived,
				this::onAddressError);
	}

	//region place

	private Place place;
	private boolean isNewPlace;

	@Override
	public void loadPlace(String id) {
		// An unknown id throws rather than leaving the presenter with a null place.
		final Place place = placeRepository.findAndCopy(id);
		if (place == null) {
			throw new RuntimeException("place == null");
		}
		this.place = place;
	}

	private Disposable locationDisposable;

	@Override
	public void destroy() {
		// After super.destroy, the location subscription and any geocode still in flight are
		// disposed so their callbacks stop.
		super.destroy();
		locationDisposable.dispose();
		locationDisposable = null;
		if (geocodeDisposable != null) {
			geocodeDisposable.dispose();
			geocodeDisposable = null;
		}
	}

	@Override
	public boolean isNewPlace() {
		return isNewPlace;
	}

	@Override
	public void setNewPlace(boolean isNewPlace) {
		this.isNewPlace = isNewPlace;
		// A new place starts with an empty address model so setAddressLocation and validation find
		// one; passing false keeps whatever loadPlace set.
		if (isNewPlace) {
			place = new Place();
			place.setLocationAddressModel(new LocationAddressModel());
		}
	}

	@Override
	public int getCategory() {
		return categoryIndex;
	}

	@Override
	public Place getPlace() {
		return place;
	}

	@Override
	public void requestLocation() {
		locationProvider.requestLastLocation();
	}

	@Override
	public void showPlaceInfo() {
		final String title = place.getTitle();
		final LocationAddressModel model = place.getLocationAddressModel();
		String address = model == null ? "" : model.getAddress();
		final boolean enabled = place.isPrivatePlace();
		final int category = place.getRadius();
		view.showPlaceDetails(title, address, enabled, category);
	}

	//region map

	@Override
	public void openMap() {
		// A new place has no stored position, so the device location is asked for and shown later
		// via onLocationReceived; an existing place without an address model opens at (0, 0).
		if (isNewPlace) {
			// ask for last location
			locationProvider.requestLastLocation();
		} else {
			// show map
			final LocationAddressModel addressModel = place.getLocationAddressModel();
			final LatLng latLng = addressModel == null ? new LatLng(0, 0) :
					addressModel.toLatLng();
			view.openMapAt(latLng);
		}
	}

	private void onLocationReceived(Location location) {
		if (location == null) {
			return;
		}
		final LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
		view.showCurrentLocation(latLng);
	}

	//endregion

	//region map click (address)

	private Disposable geocodeDisposable;
	private LatLng latLng;

	@Override
	public void setMapLatLng(LatLng location) {
		// latLng records the newest tap so late callbacks for earlier taps can be recognised, and
		// the previous geocode is cancelled first, leaving at most one in flight.
		latLng = location;
		if (geocodeDisposable != null) {
			if (!geocodeDisposable.isDisposed()) {
				geocodeDisposable.dispose();
			}
			geocodeDisposable = null;
		}
		geocodeDisposable = addressGeocoder.getAddressName(location)
				.subscribe(address -> onAddressResolved(location, address),
						throwable -> onLatLngError(location, throwable));
	}

	private void onStaleAddress(LatLng location) {
		// After taps at A then B, a failure for A is ignored and only B's outcome reaches the
		// view.
		if (!location.equals(latLng)) {
			return;
		}
		view.showNoAddress();
	}

	private void onAddressError(Throwable throwable) {
		view.onError(throwable);
	}

	private void onLatLngError(LatLng location, Throwable throwable) throws Exception {
		onStaleAddress(location);
	}

	private void onAddressResolved(LatLng location, String address) throws Exception {
		// An empty geocode result is handled like a failed lookup, including the staleness check.
		if (TextUtils.isEmpty(address)) {
			new RuntimeException("Empty address");
			onStaleAddress(location);
			return;
		}
		if (!location.equals(latLng)) {
			return;
		}
		// Storing the address in the model before revalidating lets a later save include it.
		final LocationAddressModel addressModel = place.getLocationAddressModel();
		if (addressModel != null) {
			addressModel.setAddressWithDefaultLocale(address);
		}
		updateSaveButton();
		view.showAddress(address);
	}

	//endregion

	//region edit dialog

	@Override
	public void setCategory(int category) {
		place.setRadius(category);
		updateSaveButton();
	}

	@Override
	public void setName(String name) {
		place.setTitle(name);
		updateSaveButton();
	}

	@Override
	public void setAddressLocation(LatLng latLng) {
		LocationAddressModel addressModel = place.getLocationAddressModel();
		if (addressModel == null) {
			addressModel = new LocationAddressModel();
			place.setLocationAddressModel(addressModel);
		}
		addressModel.setLatLng(latLng);
		updateSaveButton();
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Privacy takes no part in validation, so the save button is not recomputed.
		place.setPrivatePlace(enabled);
	}

	//region save

	@Override
	public boolean hasUnsavedChanges() {
		// Only for a loaded place, whose id must still be in the repository; coordinates are
		// compared only when both sides have an address model.
		if (isNewPlace) {
			throw new RuntimeException("Incorrect func for new place");
		}
		final Place repositoryPlace = placeRepository.findByKey(place.getId());
		if (!repositoryPlace.getTitle().equals(place.getTitle())) {
			return true;
		}
		final LocationAddressModel repositoryModel = repositoryPlace.getLocationAddressModel();
		final LocationAddressModel model = place.getLocationAddressModel();
		if (repositoryModel != null && model != null) {
			if (repositoryModel.getLatitude() != model.getLatitude()) {
				return true;
			}
			if (repositoryModel.getLongitude() != model.getLongitude()) {
				return true;
			}
		}
		if (repositoryPlace.getRadius() != place.getRadius()) {
			return true;
		}
		return repositoryPlace.isPrivatePlace() != place.isPrivatePlace();
	}

	@Override
	public void updateValidation() {
		updateSaveButton();
	}

	@Override
	public void savePlace() {
		if (isNewPlace) {
			throw new RuntimeException("Incorrect func for new place");
		}
		final LocationAddressModel addressModel = place.getLocationAddressModel();
		if (addressModel == null) {
			view.showSaveError();
			return;
		}
		// Coordinates are reverse-geocoded, folded into an UpdatePlaceRequest and sent with
		// updatePlace; any failure along the chain ends in onSaveError.
		addDisposable(addressGeocoder.getAddressName(addressModel.toLatLng())
				.map(s -> buildPlaceInfo(addressModel, s))
				.flatMap(placeService::updatePlace)
				.subscribe(this::onPlaceSaved, this::onSaveError));
	}

	//endregion

	//region support

	private UpdatePlaceRequest buildPlaceInfo(LocationAddressModel addressModel, String address)
			throws Exception {
		// An empty result keeps the address already in the model, so the request falls back to it.
		if (!TextUtils.isEmpty(address)) {
			addressModel.setAddressWithDefaultLocale(address);
		}
		return new UpdatePlaceRequest(place.getId(),
				place.getTitle(),
				addressModel.getLatitude(),
				addressModel.getLongitude(),
				place.getRadius(),
				addressModel.getAddress(),
				place.isPrivatePlace());
	}

	private void onPlaceSaved(ApiResponse apiResult) {
		// The repository is written only after the server accepts the update.
		placeRepository.save(place);
		view.showSaved();
	}

	private void onSaveError(Throwable throwable) {
		view.onError(throwable);
		view.showSaveError();
	}

	private void updateSaveButton() {
		// Saving needs a non-empty title, a radius other than -1 and coordinates not both zero;
		// title "Home", radius 2 and (0, 0) leaves it disabled.
		boolean enable = !TextUtils.isEmpty(place.getTitle());
		if (enable && place.getRadius() == -1) {
			enable = false;
		}
		if (enable) {
			final LocationAddressModel addressModel = place.getLocationAddressModel();
			if (addressModel == null ||
					(addressModel.getLatitude() == 0 && addressModel.getLongitude() == 0)) {
				enable = false;
			}
		}
		view.setSaveEnabled(enable);
	}

//endregion

}
