/*
 * Embeds a Google Maps MapView in a status fragment and forwards each fragment lifecycle event to
 * it, so subclasses only supply the view id and the map content. onActivityCreated finds and
 * creates the view with any saved state, onReady resumes it and asks for the map asynchronously,
 * and onMapReady stores the GoogleMap, turns off the built-in controls, wires the listeners,
 * applies the map type and then calls initMapContent. The marker, circle and camera helpers all
 * act on the shared map field; several return early while it is null, but addMarker, addCircle and
 * isInVisibleRegion do not check it. onDestroy unhooks the listeners, clears the map, destroys the
 * view and disposes the markerCache subscriptions.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import android.support.v4.content.ContextCompat;

public abstract class BaseMapFragment<T extends IndexedScreen> extends StatusFragment<T> implements
    GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener,
    GoogleMap.OnInfoWindowClickListener, OnMapReadyCallback {
  /**
   * Field injection target; MapFragmentInjector assigns it directly.
   */
  @Inject protected MessageStatusStore markerCache;
  /**
   * Null until onMapReady accepts a map; isMapReady and most helpers test this field.
   */
  protected GoogleMap map;
  /**
   * Set in onActivityCreated, so lifecycle callbacks that can run earlier null-check it.
   */
  private MapView mapView;
  private List<ImageLoader.LoadCallback> markers = new ArrayList<>();

  /**
   * Final so that no subclass can skip creating the map view. The nested bundle is read under
   * "mapViewSaveState", the same key onSaveInstanceState writes, so the map restores its own
   * camera and state. A missing root view throws at once instead of failing inside MapView.
   */
  @Override public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    View view = getView();
    if (view == null) {
      throw new NullPointerException("view == null");
    }
    mapView = view.findViewById(getMapViewId());
    Bundle bundle = savedInstanceState != null ? savedInstanceState.getBundle("mapViewSaveState")
        : null;
    mapView.onCreate(bundle);
  }

  /**
   * Needs onActivityCreated to have run, because mapView is used without a null check. Failures
   * from MapsInitializer are swallowed, and getMapAsync calls onMapReady later on the main thread.
   */
  @Override public void onReady() {
    mapView.onResume();
    try {
      MapsInitializer.initialize(context.getApplicationContext());
    } catch (Exception e) {
    }
    mapView.getMapAsync(this);
  }

  protected abstract int getMapViewId();

  /**
   * Reuses the nested bundle if a superclass already put one under the key, otherwise attaches a
   * new one before the map view writes into it, so map state always travels with the fragment
   * state.
   */
  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    Bundle mapViewSaveState = outState.getBundle("mapViewSaveState");
    if (mapViewSaveState == null) {
      mapViewSaveState = new Bundle();
      outState.putBundle("mapViewSaveState", mapViewSaveState);
    }
    mapView.onSaveInstanceState(mapViewSaveState);
  }

  @Override public void onResume() {
    super.onResume();
    if (mapView != null) {
      mapView.onResume();
    }
  }

  @Override public void onStart() {
    super.onStart();
    if (mapView != null) {
      mapView.onStart();
    }
  }

  @Override public void onStop() {
    super.onStop();
    if (mapView != null) {
      mapView.onStop();
    }
  }

  /**
   * The map is paused before super.onPause, the reverse of the order used in onResume.
   */
  @Override public void onPause() {
    if (mapView != null) {
      mapView.onPause();
    }
    super.onPause();
  }

  /**
   * Listeners are detached and the map is cleared before the view is destroyed, so no camera or
   * click callback reaches a fragment that is being torn down.
   */
  @Override public void onDestroy() {
    if (map != null) {
      map.setOnMapClickListener(null);
      map.setOnMarkerClickListener(null);
      map.setOnCameraMoveStartedListener(null);
      map.setOnCameraIdleListener(null);
      map.clear();
    }
    if (mapView != null) {
      mapView.removeAllViews();
      mapView.onDestroy();
    }
    // markerCache must have been injected. Its subscriptions end with the fragment.
    markerCache.disposables.dispose();
    markers.clear();
    super.onDestroy();
  }

  @Override public void onLowMemory() {
    super.onLowMemory();
    if (mapView != null) {
      mapView.onLowMemory();
    }
  }

  /**
   * Final so the setup order stays fixed for all subclasses. The call is dropped if the fragment
   * is no longer added. Any Play services status other than 0 (success) hides the screen through
   * onHide and leaves map null, so isMapReady stays false.
   */
  @Override public final void onMapReady(GoogleMap googleMap) {
    if (!isAdded()) {
      return;
    }
    Activity activity = getActivity();
    boolean success = true;
    if (activity != null && GoogleApiAvailability.getInstance()
        .isGooglePlayServicesAvailable(activity) != 0) {
      success = false;
    }
    if (googleMap == null || !success) {
      onHide();
      return;
    }
    this.map = googleMap;
    UiSettings uiSettings;
    if (this.map == null) {
      uiSettings = null;
    } else {
      uiSettings = this.map.getUiSettings();
    }
    // All on-map controls are turned off; gestures are left at their defaults.
    if (uiSettings != null) {
      uiSettings.setCompassEnabled(false);
      uiSettings.setMapToolbarEnabled(false);
      uiSettings.setMyLocationButtonEnabled(false);
      uiSettings.setIndoorLevelPickerEnabled(false);
      uiSettings.setZoomControlsEnabled(false);
    }
    this.map.setOnMapClickListener(this::onMapClick);
    this.map.setOnMarkerClickListener(this::onMarkerClick);
    this.map.setOnCameraIdleListener(this);
    this.map.setOnCameraMoveStartedListener(this);
    this.map.setOnInfoWindowClickListener(this);
    // In Google Maps a null from getInfoWindow makes the map fall back to getInfoContents and then
    // to the default window, so a subclass may return null for markers it does not style.
    if (hasCustomInfoWindow()) {
      this.map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
        @Override
        public final View getInfoContents(Marker marker) {
          return null;
        }

        @Override
        public final View getInfoWindow(Marker marker) {
          return BaseMapFragment.this.getInfoWindowView(marker);
        }
      });
    }
    // hideLoading sets the map type now that a map exists; initMapContent runs last, so subclasses
    // see a fully configured map.
    hideLoading();
    initMapContent();
  }

  /**
   * No-op hook; subclasses override it to react to taps on empty map area.
   */
  protected void onMapClick(LatLng latLng) {
  }

  protected boolean hasCustomInfoWindow() {
    return false;
  }

  /**
   * In Google Maps, returning true consumes the click and suppresses the default centering and
   * info window; false keeps them.
   */
  protected abstract boolean onMarkerClick(Marker marker);

  protected View getInfoWindowView(Marker marker) {
    return null;
  }

  protected abstract void initMapContent();

  /**
   * Returns null until the map is ready.
   */
  public final LatLng getCameraTarget() {
    if (map == null) {
      return null;
    }
    return map.getCameraPosition().target;
  }

  @Override public void onCameraIdle() {
  }

  @Override public void onCameraMoveStarted(int reason) {
  }

  /**
   * GoogleMap.clear removes every overlay, circles included, not just markers.
   */
  protected final void clearMarkers() {
    if (map != null) {
      map.clear();
    }
  }

  /**
   * Re-applies the map type before the superclass refresh, so a changed selection takes effect on
   * refresh.
   */
  @Override public void onRefresh() {
    hideLoading();
    super.onRefresh();
  }

  private void hideLoading() {
    if (!isAdded()) {
      return;
    }
    // Selected index 0 gives map type 1 (normal), any other index gives type 2 (satellite). The
    // cast requires presenter to be an IndexedScreen, and it runs even when the map is not
    // ready.
    int mapType = ((IndexedScreen) presenter).getSelectedIndex() == 0 ? 1 : 2;
    if (map == null) {
      return;
    }
    // setMapType is called only when the type actually differs.
    if (map.getMapType() != mapType) {
      map.setMapType(mapType);
    }
  }

  @Override public void onInfoWindowClick(Marker marker) {
  }

  /**
   * Throws before onMapReady. Only the bottom is padded; the other sides are set to zero, and the
   * padding shifts both the map controls and the camera's centre point.
   */
  protected final void setMapPadding(int paddingBottom) {
    if (!isMapReady()) {
      throw new RuntimeException("Call after onMapReady!");
    }
    map.setPadding(0, 0, 0, paddingBottom);
  }

  protected final boolean isMapReady() {
    return map != null;
  }

  /**
   * A null bitmap leaves the Maps default pin icon.
   */
  protected static MarkerOptions buildBitmapMarkerOptions(LatLng latLng,
      MarkerAnchor markerAnchorType, Bitmap mapsMarker) {
    MarkerOptions markerOptions = createMarkerOptions(latLng, markerAnchorType);
    if (mapsMarker != null) {
      markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mapsMarker));
    }
    return markerOptions;
  }

  /**
   * The anchor is set only for a non-null type; otherwise the Maps default applies. Example:
   * BOTTOM_CENTER (0.5, 1.0) puts the middle of the image's bottom edge on latLng.
   */
  private static MarkerOptions createMarkerOptions(LatLng latLng,
      MarkerAnchor markerAnchorType) {
    String title = null;
    String snippet = null;
    MarkerOptions markerOptions = new MarkerOptions().position(latLng);
    if (!TextUtils.isEmpty(title)) {
      markerOptions.title(title);
    }
    if (!TextUtils.isEmpty(snippet)) {
      markerOptions.snippet(snippet);
    }
    if (markerAnchorType != null) {
      markerOptions.anchor(markerAnchorType.getHorizontal(), markerAnchorType.getVertical());
    }
    return markerOptions;
  }

  /**
   * Same as buildBitmapMarkerOptions with no bitmap, so the marker gets the Maps default icon.
   */
  protected static MarkerOptions buildMarkerOptions(LatLng latLng,
      MarkerAnchor markerAnchor) {
    return buildBitmapMarkerOptions(latLng, markerAnchor, null);
  }

  /**
   * Always uses the ic_place_marker drawable as the icon.
   */
  protected static MarkerOptions buildDefaultMarkerOptions(
      LatLng latLng, MarkerAnchor markerAnchorType) {
    MarkerOptions markerOptions = createMarkerOptions(latLng, markerAnchorType);
    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_place_marker));
    return markerOptions;
  }

  /**
   * Requires a ready map; there is no null check here.
   */
  protected final Marker addMarker(MarkerOptions markerOptions) {
    return map.addMarker(markerOptions);
  }

  /**
   * In Google Maps the radius is in metres. The two colour arguments are resource ids, resolved
   * through context, not colour values.
   */
  protected final CircleOptions buildCircleOptions(LatLng latLng, double radius,
      int strokeColorResId, int fillColorResId) {
    return new CircleOptions().center(latLng)
        .radius(radius)
        .strokeWidth(1f)
        .strokeColor(ContextCompat.getColor(context, strokeColorResId))
        .fillColor(ContextCompat.getColor(context, fillColorResId));
  }

  protected final Circle addCircle(CircleOptions circleOptions) {
    return map.addCircle(circleOptions);
  }

  /**
   * Keeps the current zoom and only recentres. Nothing happens for a null marker or while the map
   * is not ready.
   */
  protected final void moveCameraToMarker(Marker marker) {
    if (marker == null) {
      return;
    }
    LatLng latLng = marker.getPosition();
    if (map != null) {
      animateToPosition(latLng, map.getCameraPosition().zoom);
    }
  }

  /**
   * Animates the camera; moveToPosition below jumps with no animation.
   */
  protected final void animateToPosition(LatLng latLng, float zoom) {
    if (map == null) {
      return;
    }
    CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(zoom).build();
    map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
  }

  protected final void moveToPosition(LatLng latLng, float zoom) {
    if (map == null) {
      return;
    }
    CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(zoom).build();
    map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
  }

  /**
   * newLatLngBounds without explicit size throws while the map has no layout, so the call is
   * skipped while the view has zero width or height. Before layout this method does nothing at
   * all.
   */
  protected final void animateToBounds(LatLngBounds latLngBounds, int padding) {
    if (map == null) {
      return;
    }
    if (this.mapView != null && this.mapView.getHeight() != 0 && this.mapView.getWidth() != 0) {
      map.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, padding));
    }
  }

  /**
   * Requires a ready map. It tests against the bounds of the area visible now, which change as the
   * camera moves.
   */
  protected final boolean isInVisibleRegion(LatLng latLng) {
    return map.getProjection().getVisibleRegion().latLngBounds.contains(latLng);
  }

  /**
   * Anchor points as fractions of the marker image: horizontal 0 is the left edge and 1 the right,
   * vertical 0 the top and 1 the bottom.
   */
  public enum MarkerAnchor {
    TOP_LEFT(0.0f, 0.0f),
    TOP_CENTER(0.5f, 0.0f),
    TOP_RIGHT(1.0f, 0.0f),
    CENTER_LEFT(0.0f, 0.5f),
    CENTER_CENTER(0.5f, 0.5f),
    CENTER_RIGHT(1.0f, 0.5f),
    BOTTOM_LEFT(0.0f, 1.0f),
    BOTTOM_CENTER(0.5f, 1.0f),
    BOTTOM_RIGHT(1.0f, 1.0f);

    private float horizontal;
    private float vertical;

    MarkerAnchor(float horizontal, float vertical) {
      this.horizontal = horizontal;
      this.vertical = vertical;
    }

    @Override
    public final String toString() {
      return "MarkerAnchorType{horizontal=" + this.horizontal + ", vertical=" + this.vertical + '}';
    }

    public final float getHorizontal() {
      return horizontal;
    }

    public final float getVertical() {
      return vertical;
    }
  }
}
