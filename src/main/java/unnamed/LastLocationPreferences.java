/*
 * Saves the last known position in CacheStorage as latitude, longitude and a time in seconds. The
 * -1 defaults on each getter mark that nothing was saved.
 */
package unnamed;

import android.location.Location;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class LastLocationPreferences extends StoreBase {

    public static LastLocationPreferences create() {
        return new LastLocationPreferences(new CacheStorage());
    }

    @Inject
    LastLocationPreferences(CacheStorage store) {
        super(store);
    }

    public final void saveLocation(Location location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // Location.getTime is in milliseconds, so dividing by 1000 stores whole seconds; for
        // example 1500 ms becomes 1.
        long date = location.getTime() / 1000;
        save(latitude, longitude, date);
    }

    public final double getLatitude() {
        return store.getOrDefault("key_last_latitude", -1.0);
    }

    public final double getLongitude() {
        return store.getOrDefault("key_last_longitude", -1.0);
    }

    public final long getDate() {
        return store.getOrDefault("key_last_date", -1L);
    }

    public final boolean hasLocation() {
        // Only the latitude is checked against its -1.0 default; save writes all three keys
        // together.
        return getLatitude() != -1.0;
    }

    public final void save(double latitude, double longitude, long date) {
        store.putDouble("key_last_latitude", latitude);
        store.putDouble("key_last_longitude", longitude);
        store.putLong("key_last_date", date);
    }
}
