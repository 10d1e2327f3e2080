// Stand-in for the camera library's focus modes (Fotoapparat 2, which is not served), each tied to
// Android's camera parameter value.
package unnamed;

import android.hardware.Camera;

/**
 * This stub knows only three focus modes, so of returns null for any other Android value, fixed
 * and macro included.
 */
public abstract class FocusMode {
    final String value;

    FocusMode(String value) {
        this.value = value;
    }

    static FocusMode of(String value) {
        for (FocusMode mode : new FocusMode[]{Continuous.INSTANCE, Auto.INSTANCE, Infinity.INSTANCE}) {
            if (mode.value.equals(value)) {
                return mode;
            }
        }
        return null;
    }

    public static final class Continuous extends FocusMode {
        public static final Continuous INSTANCE = new Continuous();

        private Continuous() {
            super(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
    }

    public static final class Auto extends FocusMode {
        public static final Auto INSTANCE = new Auto();

        private Auto() {
            super(Camera.Parameters.FOCUS_MODE_AUTO);
        }
    }

    public static final class Infinity extends FocusMode {
        public static final Infinity INSTANCE = new Infinity();

        private Infinity() {
            super(Camera.Parameters.FOCUS_MODE_INFINITY);
        }
    }
}
