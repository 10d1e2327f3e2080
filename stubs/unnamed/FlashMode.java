// Stand-in for the camera library's flash modes (Fotoapparat 2, which is not served), each tied to
// Android's camera parameter value.
package unnamed;

import android.hardware.Camera;

public abstract class FlashMode {
    final String value;

    FlashMode(String value) {
        this.value = value;
    }

    /** The mode for an Android parameter value; null for one this stand-in has no mode for. */
    static FlashMode of(String value) {
        for (FlashMode mode : new FlashMode[]{Off.INSTANCE, Auto.INSTANCE, Torch.INSTANCE}) {
            if (mode.value.equals(value)) {
                return mode;
            }
        }
        return null;
    }

    public static final class Off extends FlashMode {
        public static final Off INSTANCE = new Off();

        private Off() {
            super(Camera.Parameters.FLASH_MODE_OFF);
        }
    }

    public static final class Auto extends FlashMode {
        public static final Auto INSTANCE = new Auto();

        private Auto() {
            super(Camera.Parameters.FLASH_MODE_AUTO);
        }
    }

    public static final class Torch extends FlashMode {
        public static final Torch INSTANCE = new Torch();

        private Torch() {
            super(Camera.Parameters.FLASH_MODE_TORCH);
        }
    }
}
