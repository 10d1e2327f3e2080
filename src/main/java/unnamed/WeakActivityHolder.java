/*
 * Base for helpers that hold an Activity weakly. getActivity returns it, throws
 * NullPointerException once it has been collected, and on API 17 and above throws
 * IllegalStateException once it is destroyed.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import java.lang.ref.WeakReference;

public abstract class WeakActivityHolder {
    private final WeakReference<Activity> activityRef;

    public WeakActivityHolder(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    protected final Activity getActivity() {
        Activity activity = this.activityRef.get();
        if (activity == null) {
            throw new NullPointerException("Activity == null");
        } else if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
            throw new IllegalStateException("Activity is destroyed");
        } else {
            return activity;
        }
    }
}
