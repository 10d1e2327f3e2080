// Stand-in for the camera library's resolution selectors (Fotoapparat 2, which is not served).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ResolutionSelectors {
    private static final float TOLERANCE = 0.01F;

    private ResolutionSelectors() {
    }

    /** Hands the sizes whose width:height is the ratio to the selector; none match, none picked. */
    public static Selector<Iterable<CameraSize>, CameraSize> aspectRatio(float ratio,
            Selector<Iterable<CameraSize>, CameraSize> selector) {
        return sizes -> {
            List<CameraSize> matching = new ArrayList<>();
            for (CameraSize size : sizes) {
                if (Math.abs((float) size.width / size.height - ratio) <= ratio * TOLERANCE) {
                    matching.add(size);
                }
            }
            return matching.isEmpty() ? null : selector.select(matching);
        };
    }

    /** The largest size by area. */
    static Selector<Iterable<CameraSize>, CameraSize> highest() {
        return sizes -> {
            CameraSize best = null;
            for (CameraSize size : sizes) {
                if (best == null || size.area() > best.area()) {
                    best = size;
                }
            }
            return best;
        };
    }
}
