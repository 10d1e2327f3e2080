// Stand-in for the analytics library's client (Amplitude-like), whose SDK is not served. It keeps
// the context, the key and the user id, and writes each event to Logcat instead of sending it.
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class AnalyticsClient {
    private static final String TAG = "Analytics";

    /** True once the foreground callbacks (AnalyticsLifecycleCallbacks) are registered for this client. */
    public boolean foregroundTracking;

    Context context;
    String apiKey;
    String userId;

    /** Initializes the client; with no context or an empty key it stays unset and logs why. */
    public AnalyticsClient initialize(Context context, String apiKey) {
        if (context == null || TextUtils.isEmpty(apiKey)) {
            Log.e(TAG, "Argument context and apiKey cannot be null or blank in initialize()");
            return this;
        }
        this.context = context.getApplicationContext();
        this.apiKey = apiKey;
        return this;
    }

    /** Whether initialize() was given a context and a key. */
    public boolean isInitialized() {
        return context != null && !TextUtils.isEmpty(apiKey);
    }

    /** Runs a client task; there is no worker thread here, so it runs at once. */
    public void runOnLogThread(Runnable task) {
        task.run();
    }

    public void logEvent(String eventType) {
        if (!isInitialized()) {
            Log.e(TAG, "Cannot log event " + eventType + ": client is not initialized");
            return;
        }
        Log.i(TAG, "event " + eventType + (userId != null ? " user " + userId : ""));
    }
}
