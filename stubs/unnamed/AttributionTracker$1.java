// Stand-in for the attribution SDK's foreground listener (AppsFlyerLib's Foreground.Listener),
// which is not served: coming to the front stamps the time and hands the launch to the tracker.
package unnamed;

import android.app.Activity;

public final class AttributionTracker$1 implements ForegroundWatcher.Listener {
    private final AttributionTracker tracker;

    public AttributionTracker$1(AttributionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onBecameForeground(Activity activity) {
        AttributionLog.info("onBecameForeground");
        tracker.foregroundTimestamp = System.currentTimeMillis();
        tracker.onForeground(activity);
        AttributionLog.flush();
    }

    @Override
    public void onBecameBackground(Activity activity) {
        AttributionLog.info("onBecameBackground");
    }
}
