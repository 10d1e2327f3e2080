// Stand-in for the camera library's bitmap photo (Fotoapparat 2, which is not served): the captured
// image and its clockwise rotation in degrees relative to the screen, so rotating by -rotation
// shows it upright.
package unnamed;

import android.graphics.Bitmap;

public final class CapturedPhoto {
    public final Bitmap bitmap;
    public final int rotation;

    CapturedPhoto(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation;
    }
}
