/*
 * Callback that gives a user id together with a new map position.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public interface PositionChangeListener {
    void onPositionChanged(int userId, LatLng latLng);
}
