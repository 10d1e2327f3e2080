/*
 * Ties a map screen to a location stream, a geocoder and a check-in call on the user service.
 * Location updates run only between onResume and onPause. selectLocation shows the formatted
 * address of a point, and requestCurrentLocation streams device locations to the view.
 * requestAddress resolves a place name, then checks the current room in at that point. The first
 * two keep their subscriptions in fields so that starting either cancels both. The check-in goes
 * through addDisposable instead.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableSource;

final class MapLocationPresenterImpl extends IndexedPresenter<MapLocationView> implements
    MapLocationPresenter {

  private final LocationUpdatesProvider locationSource;
  private final AddressGeocoder geocodeService;
  private final UserRepository circleService;
  private Disposable searchDisposable;
  private Disposable locationDisposable;

  @Inject MapLocationPresenterImpl(
      UserRepository service,
      AddressGeocoder geocoder,
      LocationUpdatesProvider updatesProvider,
      UserProfileStore dataSource,
      MemberStore memberSource,
      MapLocationView view) {
    super(dataSource, memberSource, view);
    locationSource=updatesProvider;
    geocodeService=geocoder;
    circleService=service;
  }

  @Override
  public final void onResume() {
    locationSource.startUpdates();
  }

  @Override
  public final void onPause() {
    locationSource.stopUpdates();
  }

  @Override
  public final void selectLocation(LatLng latLng) {
    // Disposing both field-held subscriptions first stops a late address from an earlier tap from
    // reaching the view and ends any running location stream.
    clearDisposables();
    searchDisposable=geocodeService.getAddress(latLng).subscribe(this::onLocationReady, this::onSelectError);
  }

  @Override
  public final void requestAddress(LatLng latLng) {
    // With no point there is nothing to resolve, so the spinner is turned off and no request is
    // made.
    if (latLng==null) {
      showLoading(false);
      return;
    }
    // The room id is read once, before any async work, and captured for the later check-in.
    int roomId=getRoomId();
    // A geocoding failure becomes a fallback name so the check-in still runs. The check-in is
    // issued on the I/O scheduler and its result comes back on the Android main thread, where both
    // handlers hide the loading state.
    addDisposable(geocodeService.getAddressName(latLng).observeOn(Schedulers.io()).onErrorReturn(MapLocationPresenterImpl::emptyOnError).flatMap(name -> fetchCircles(roomId, latLng, name)).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onSearchSuccess, this::onSearchError));
  }

  private ObservableSource<EmptyRestResponse> fetchCircles(int roomId,
      LatLng latLng,
      String name) throws Exception {
    return circleService.checkIn(new CheckInRequest(roomId, latLng.latitude, latLng.longitude, name));
  }

  private static String emptyOnError(Throwable throwable) throws Exception {
    return "";
  }

  private void onSearchSuccess(EmptyRestResponse response) throws Exception {
    showLoading(false);
  }

  private void onSearchError(Throwable throwable) throws Exception {
    handleError(throwable);
    showLoading(false);
  }

  @Override
  public final void requestCurrentLocation() {
    // Cancels a pending address lookup and any earlier location subscription before subscribing
    // again, so the field holds at most one live location subscription.
    clearDisposables();
    locationDisposable=locationSource.subscribe(this::showLocation, this::onLocationError);
  }

  /**
   * The two field-held subscriptions were never passed to addDisposable, so they are disposed here
   * after the superclass teardown.
   */
  @Override
  public final void destroy() {
    super.destroy();
    clearDisposables();
  }

  private void showLoading(boolean loading) {
    view.showLoading(loading);
  }

  private void onSelectError(Throwable throwable) {
    view.showError();
  }

  private void onLocationReady(AddressFormatter pair) {
    view.showAddress(pair.format());
  }

  private void onLocationError(Throwable throwable) {
    String s="with params: throwable = [";
    StringBuilder localStringBuilder;
    (localStringBuilder=new StringBuilder(s)).append(throwable).append(']');
    view.showError();
  }

  /**
   * Disposes each field-held subscription that is still active and clears its reference; one that
   * already ended keeps its reference.
   */
  private void clearDisposables() {
    if (searchDisposable!=null&&!searchDisposable.isDisposed()) {
      searchDisposable.dispose();
      searchDisposable=null;
    }
    if (locationDisposable!=null&&!locationDisposable.isDisposed()) {
      locationDisposable.dispose();
      locationDisposable=null;
    }
  }

  private void showLocation(Location location) {
    view.showLocation(location);
  }
}
