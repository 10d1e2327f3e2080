// Stand-in for the camera library's lens positions (Fotoapparat 2, which is not served), each tied
// to Android's camera facing.
package unnamed;

import android.hardware.Camera;

public abstract class LensPosition {
    final int facing;

    LensPosition(int facing) {
        this.facing = facing;
    }

    static LensPosition of(int facing) {
        return facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? Front.INSTANCE : Back.INSTANCE;
    }

    public static final class Front extends LensPosition {
        public static final Front INSTANCE = new Front();

        private Front() {
            super(Camera.CameraInfo.CAMERA_FACING_FRONT);
        }
    }

    public static final class Back extends LensPosition {
        public static final Back INSTANCE = new Back();

        private Back() {
            super(Camera.CameraInfo.CAMERA_FACING_BACK);
        }
    }
}
