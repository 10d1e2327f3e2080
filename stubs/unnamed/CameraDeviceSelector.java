// Stand-in for the camera library's camera selection (Fotoapparat 2, which is not served).
package unnamed;

import java.util.Map;

public final class CameraDeviceSelector {
    private CameraDeviceSelector() {
    }

    /** The id of the camera whose lens the selector picks, or null when it picks none. */
    public static Integer select(Map<LensPosition, Integer> cameras, Selector lensSelector) {
        Object lens = lensSelector.select(cameras.keySet());
        return lens == null ? null : cameras.get(lens);
    }
}
