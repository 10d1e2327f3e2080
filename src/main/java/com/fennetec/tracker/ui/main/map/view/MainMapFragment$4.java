/*
 * Animates a map marker's rotation from startRotation by delta degrees in the given direction, one
 * step per run. Each step applies the angle for the elapsed time and reposts itself on the
 * fragment's handler. The fragment's headingRotating flag is cleared when the turn completes or a
 * step throws.
 */
package com.fennetec.tracker.ui.main.map.view;

import android.os.SystemClock;
import android.view.animation.Interpolator;

import com.google.android.gms.maps.model.Marker;

final class MainMapFragment$4 implements Runnable {
    final MainMapFragment fragment;
    final long startTime;
    final Interpolator interpolator;
    final float delta;
    final boolean clockwise;
    final float startRotation;
    final Marker marker;

    MainMapFragment$4(MainMapFragment fragment, long startTime, Interpolator interpolator, float delta, boolean clockwise, float startRotation, Marker marker) {
        this.fragment = fragment;
        this.startTime = startTime;
        this.interpolator = interpolator;
        this.delta = delta;
        this.clockwise = clockwise;
        this.startRotation = startRotation;
        this.marker = marker;
    }


    @Override
    public void run() {
        try {
            final long elapsed = SystemClock.uptimeMillis() - startTime;
            final float targetDurationMs = 48.0f;
            // Progress runs over 48 ms. With a linear interpolator, delta 90 and 24 ms elapsed, t
            // and i are 0.5 and the marker turns 45 degrees.
            final float t = elapsed / targetDurationMs;
            final float i = interpolator.getInterpolation(t);
            float degree = i * delta;

            degree = clockwise ? degree : -degree;
            float rotation = startRotation + degree;

            // keep the rotation within -180..180
            if (rotation > 180) {
                rotation = rotation - 180 + -180;
            } else if (rotation < -180) {
                rotation = rotation + 180 + 180;
            }

            marker.setRotation(rotation);
            // Steps repeat every 16 ms until the interpolated fraction reaches 1, so a turn takes
            // only a few frames.
            if (i < 1.0) {
                fragment.handler.postDelayed(this, 16);
            } else {
                fragment.headingRotating = false;
            }
        } catch (Exception e) {
            fragment.headingRotating = false;
        }
    }
}
