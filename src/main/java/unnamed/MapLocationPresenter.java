/*
 * Contract for picking a map point, resolving its address and getting the device location.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public interface MapLocationPresenter extends IndexedScreen {
  public void selectLocation(LatLng latLng);
  public void requestAddress(LatLng latLng);
  public void requestCurrentLocation();
}
