// Stand-in for the analytics library's activity lifecycle callbacks (foreground tracking), whose
// SDK is not served: it marks the client as tracking and logs when the app comes to the front or
// leaves it.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public final class AnalyticsLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public AnalyticsLifecycleCallbacks(AnalyticsClient client) {
        client.foregroundTracking = true;
    }

    @Override public void onActivityResumed(Activity activity) {
        Log.d("Analytics", "foreground: " + activity.getClass().getSimpleName());
    }

    @Override public void onActivityPaused(Activity activity) {
        Log.d("Analytics", "background: " + activity.getClass().getSimpleName());
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override public void onActivityStarted(Activity activity) {
    }

    @Override public void onActivityStopped(Activity activity) {
    }

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override public void onActivityDestroyed(Activity activity) {
    }
}
