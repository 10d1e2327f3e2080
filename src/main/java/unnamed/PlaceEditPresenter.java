/*
 * Operations a place-editing screen calls on its presenter: loading or creating a place, editing
 * its fields, requesting location or map, checking validity and unsaved changes, and saving.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public interface PlaceEditPresenter extends IndexedScreen {
	void setCategory(int category);

	void setMapLatLng(LatLng location);

	void loadPlace(String id);

	void setNewPlace(boolean isNewPlace);

	void setAddressLocation(LatLng location);

	void setName(String name);

	void setEnabled(boolean enabled);

	boolean isNewPlace();

	int getCategory();

	Place getPlace();

	void requestLocation();

	void showPlaceInfo();

	void openMap();

	boolean hasUnsavedChanges();

	void savePlace();

	void updateValidation();
}
