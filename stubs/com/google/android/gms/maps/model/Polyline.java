// Stand-in for Google Maps' Polyline (com.google.android.gms.maps.model): a line the stand-in map
// keeps until it is cleared.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final List<LatLng> points;

    public Polyline(PolylineOptions options) {
        this.points = new ArrayList<>(options.points);
    }

    @Override
    public String toString() {
        return "Polyline" + points;
    }
}
