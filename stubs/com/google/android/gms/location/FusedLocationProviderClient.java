// Stand-in for Google Play services' FusedLocationProviderClient
// (com.google.android.gms.location): fixes come from Android's LocationManager (its GPS and
// network providers), which a Robolectric run can feed through ShadowLocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FusedLocationProviderClient {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    /** Listeners by callback, shared by all clients as the fused provider is one service. */
    private static final Map<LocationCallback, LocationListener> LISTENERS = new HashMap<>();

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<LocationAvailability> getLocationAvailability() {
        for (String provider : PROVIDERS) {
            if (locationManager.isProviderEnabled(provider)) {
                return Task.forResult(new LocationAvailability(true));
            }
        }
        return Task.forResult(new LocationAvailability(false));
    }

    /** The newest fix any provider knows, or null when there is none. */
    public Task<Location> getLastLocation() {
        try {
            Location newest = null;
            for (String provider : PROVIDERS) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            return Task.forResult(newest);
        } catch (SecurityException e) {
            return Task.forFailure(e);
        }
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = location -> callback.onLocationResult(
                new LocationResult(Collections.singletonList(location)));
        // A null looper means the main looper here, while Play services then calls back on the
        // calling thread.
        Looper target = looper != null ? looper : Looper.getMainLooper();
        try {
            for (String provider : PROVIDERS) {
                if (locationManager.getProvider(provider) != null) {
                    // Priority and fastest interval are not used here: each present provider is
                    // asked at the request's interval with no minimum distance.
                    locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, target);
                }
            }
        } catch (SecurityException e) {
            locationManager.removeUpdates(listener);
            return Task.forFailure(e);
        }
        LISTENERS.put(callback, listener);
        return Task.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = LISTENERS.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return Task.forResult(null);
    }
}
