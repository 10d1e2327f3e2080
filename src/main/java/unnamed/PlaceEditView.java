/*
 * Callbacks the place-edit presenter uses to show place details, map position, resolved address or
 * its absence, save-button state and save outcome.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public interface PlaceEditView extends ScreenView {
	void showPlaceDetails(String title, String address, boolean enabled, int category);

	void openMapAt(LatLng latLng);

	void showCurrentLocation(LatLng location);

	void setSaveEnabled(boolean enabled);

	void showNoAddress();

	void showAddress(String address);

	void showSaved();

	void showSaveError();
}
