package unnamed;

import android.animation.ValueAnimator;
import android.util.SparseArray;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/** Slides members' map markers to their new positions, one running slide per member. */
public final class MarkerSelector {

    private static final long DURATION_MS = 1000L;
    private static final SparseArray<LatLng> targets = new SparseArray<>();
    private static final SparseArray<ValueAnimator> animators = new SparseArray<>();

    /** Told the member's latest target when a slide ends. */
    public interface MarkerCallback {
        void onMarkerMoved(LatLng latLng);
    }

    private MarkerSelector() {
    }

    /** A newer slide for the same member replaces a running one. */
    public static void animateMarker(int id, Marker marker, LatLng target, MarkerCallback callback) {
        ValueAnimator running = animators.get(id);
        if (running != null) {
            running.cancel();
        }
        targets.put(id, target);
        final LatLng start = marker.getPosition();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            marker.setPosition(new LatLng(start.latitude + (target.latitude - start.latitude) * fraction,
                    start.longitude + (target.longitude - start.longitude) * fraction));
            if (fraction >= 1f && animators.get(id) == animation) {
                animators.remove(id);
                callback.onMarkerMoved(targets.get(id));
            }
        });
        animators.put(id, animator);
        animator.start();
    }
}
