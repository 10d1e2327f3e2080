/*
 * View callbacks for the map screen: loading state, address text, device location and errors.
 */
package unnamed;

import android.location.Location;

public interface MapLocationView extends ScreenView {
  void showLoading(boolean loading);
  void showAddress(String address);
  void showLocation(Location location);
  void showError();
}
