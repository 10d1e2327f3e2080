// Stand-in for Google Play services' LocationCallback (com.google.android.gms.location): gets
// the fixes the stand-in FusedLocationProviderClient reads from LocationManager.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
