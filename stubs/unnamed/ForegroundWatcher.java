// Stand-in for the attribution SDK's foreground helper, which is not served: its lifecycle
// callbacks count started activities and tell the listener when the app comes to the front or
// goes to the back.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Only the start that lifts the count from 0 and the stop that brings it back to 0 reach the
 * listener; a stop at 0 is ignored, and until init runs the callbacks do nothing.
 */
public final class ForegroundWatcher {
    public interface Listener {
        void onBecameForeground(Activity activity);

        void onBecameBackground(Activity activity);
    }

    private static ForegroundWatcher instance;

    public static final Application.ActivityLifecycleCallbacks callbacks = new Callbacks();

    public Listener listener;
    private int started;

    public static synchronized void init() {
        if (instance == null) {
            instance = new ForegroundWatcher();
        }
    }

    public static synchronized ForegroundWatcher getInstance() {
        return instance;
    }

    private static final class Callbacks implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityStarted(Activity activity) {
            ForegroundWatcher watcher = getInstance();
            if (watcher != null && watcher.started++ == 0 && watcher.listener != null) {
                watcher.listener.onBecameForeground(activity);
            }
        }

        @Override public void onActivityStopped(Activity activity) {
            ForegroundWatcher watcher = getInstance();
            if (watcher != null && watcher.started > 0 && --watcher.started == 0 && watcher.listener != null) {
                watcher.listener.onBecameBackground(activity);
            }
        }

        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override public void onActivityResumed(Activity activity) {
        }

        @Override public void onActivityPaused(Activity activity) {
        }

        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override public void onActivityDestroyed(Activity activity) {
        }
    }
}
