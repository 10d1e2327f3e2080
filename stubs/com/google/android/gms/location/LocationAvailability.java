// Stand-in for Google Play services' LocationAvailability (com.google.android.gms.location):
// whether a LocationManager provider is on.
package com.google.android.gms.location;

public final class LocationAvailability {

    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    @Override
    public String toString() {
        return "LocationAvailability{available=" + available + '}';
    }
}
