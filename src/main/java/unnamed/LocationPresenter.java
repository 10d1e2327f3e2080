/*
 * Sends a help-alert request for the last known position and reports the outcome to a
 * LocationView. Two location sources both feed onLocationChanged, which keeps only the newest fix
 * in lastLocation. The secondary source produces updates only between onResume and onPause.
 * loadNearby turns that fix into an address through the geocoder, posts a HelpAlertRequest through
 * the user repository, and ends in view.showSuccess with true or false.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class LocationPresenter extends CirclePresenter<LocationView> implements LocationContract {

	/**
	 * Stays null until either source delivers a fix, and loadNearby sends 0,0 in that case.
	 */
	private Location lastLocation = null;
	private final AddressGeocoder placesRepository;

	private final UserRepository nearbyService;
	private final FusedLastLocationProvider locationSource;
	private final LocationUpdatesProvider secondaryLocationSource;

	@Inject
	LocationPresenter(AddressGeocoder placesRepository, UserRepository nearbyService, FusedLastLocationProvider locationSource,
	                  LocationUpdatesProvider secondaryLocationSource, MemberStore memberStore, LocationView view) {
		super(memberStore, view);

		this.nearbyService = nearbyService;
		this.placesRepository = placesRepository;
		this.locationSource = locationSource;
		this.secondaryLocationSource = secondaryLocationSource;

		// Both sources share one success handler, so whichever reports last wins. The handlers are
		// attached before requestLastLocation so its result has a handler to reach.
		this.locationSource.subscribe(this::onLocationChanged, this::onLocationError);
		this.secondaryLocationSource.subscribe(this::onLocationChanged, this::onLocationFailure);
		this.locationSource.requestLastLocation();
	}

	@Override
	public final void onResume() {
		super.onResume();
		secondaryLocationSource.startUpdates();
	}

	@Override
	public final void onPause() {
		super.onPause();
		secondaryLocationSource.stopUpdates();
	}

	@Override
	public final void loadNearby() {
		// Kept in a final local so the request built later inside flatMap carries the room id read
		// at the time of this call.
		final int roomId = getRoomId();

		final LatLng location;

		if (lastLocation == null)
			location = new LatLng(0, 0);
		else
			location = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());

		// The geocoder's address flows into fetchNearby on the io scheduler, and both outcome
		// handlers run on the main thread, where the view is touched. With no fix yet, the address
		// is looked up for 0,0 and that point is sent.
		addDisposable(placesRepository.getAddressName(location)
				.observeOn(Schedulers.io())
				.flatMap(address -> fetchNearby(roomId, location, address))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::onNearbyLoaded, this::onNearbyError));
	}

	private Observable<ApiResponse> fetchNearby(int roomId, LatLng location, String address) throws Exception {
		return nearbyService.helpAlert(new HelpAlertRequest(roomId, location.latitude, location.longitude, address));
	}

	private void onNearbyLoaded(ApiResponse result) throws Exception {
		// Any ApiResponse that arrives counts as success; its content is not checked.
		notifyResult(true);
	}

	private void onNearbyError(Throwable e) throws Exception {
		handleError(e);
		notifyResult(false);
	}

	private void notifyResult(boolean success) {
		view.showSuccess(success);
	}

	/**
	 * Tracks the location updates.
	 *
	 * @param location the updated location.
	 */
	private void onLocationChanged(Location location) {
		lastLocation = location;
	}

	private void onLocationFailure(Throwable t) {
		// Ignore
	}

	private void onLocationError(Throwable t) {
		// Ignore
	}

}
