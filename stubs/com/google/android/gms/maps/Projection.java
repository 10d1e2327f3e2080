// Stand-in for Google Maps' Projection (com.google.android.gms.maps): Web Mercator, with the
// world as the unit square (x east from -180 degrees, y south from the top), the camera target
// in the middle of the view less its padding.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {

    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final int left;
    private final int top;

    Projection(CameraPosition camera, int width, int height, int left, int top) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }

    /** Where the point is drawn on the view, in pixels from its top left corner. */
    public Point toScreenLocation(LatLng point) {
        double worldPixels = 256.0 * Math.pow(2, camera.zoom);
        double x = (mercatorX(point.longitude) - mercatorX(camera.target.longitude)) * worldPixels;
        double y = (mercatorY(point.latitude) - mercatorY(camera.target.latitude)) * worldPixels;
        return new Point((int) Math.round(left + width / 2.0 + x), (int) Math.round(top + height / 2.0 + y));
    }

    /** The box the view shows around the camera target at the camera zoom. */
    public VisibleRegion getVisibleRegion() {
        double worldPixels = 256.0 * Math.pow(2, camera.zoom);
        double x = mercatorX(camera.target.longitude);
        double y = mercatorY(camera.target.latitude);
        double halfWidth = Math.min(0.5, width / 2.0 / worldPixels);
        double halfHeight = height / 2.0 / worldPixels;
        LatLng southwest = new LatLng(latitude(Math.min(1.0, y + halfHeight)), longitude(x - halfWidth));
        LatLng northeast = new LatLng(latitude(Math.max(0.0, y - halfHeight)), longitude(x + halfWidth));
        return new VisibleRegion(new LatLngBounds(southwest, northeast));
    }

    static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double x) {
        return x * 360.0 - 180.0;
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
