// Stand-in for the camera library's logger (Fotoapparat 2, which is not served): records which
// camera call was made, to Logcat.
package unnamed;

import android.util.Log;

public final class Logger {
    /** Logs the name of the method that called it. */
    public void log() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        Log.d("Camera", stack.length > 1 ? stack[1].getClassName() + "." + stack[1].getMethodName() : "?");
    }
}
