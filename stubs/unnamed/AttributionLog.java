// Stand-in for the attribution SDK's logger (AppsFlyer's AFLogger), which is not served: lines go
// to Logcat at once.
package unnamed;

import android.util.Log;

public final class AttributionLog {
    private static final String TAG = "Attribution";

    private AttributionLog() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    /** Nothing is held back: every line was written when it was logged. */
    public static void flush() {
    }
}
