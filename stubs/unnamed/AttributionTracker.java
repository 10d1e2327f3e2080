// Stand-in for the attribution SDK's tracker (AppsFlyerLib), which is not served, with the fields
// App reads and writes. init() stores a given key and marks the tracker initialized; launches are
// counted and logged, nothing is sent. (No anonymous classes here: AttributionTracker$1 is a class
// of its own.)
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class AttributionTracker {
    private static final AttributionTracker INSTANCE = new AttributionTracker();

    /** Takes the foreground events. */
    public static final AttributionTracker eventSender = INSTANCE;

    public boolean initialized;
    public ForegroundWatcher.Listener foregroundListener;
    public long foregroundTimestamp;
    int launches;

    public static AttributionTracker getInstance() {
        return INSTANCE;
    }

    /** An empty key is not stored: App's start then logs that no key is there and goes on. */
    public void init(String key, Context context) {
        ApiCallMonitor.getInstance().recordApiCall("init", new String[]{key});
        if (!TextUtils.isEmpty(key)) {
            AttributionProperties.getInstance().load(context.getApplicationContext());
            AttributionProperties.getInstance().set("AppsFlyerKey", key);
            DevKeyHolder$3.store(key);
        }
        initialized = true;
    }

    public void onForeground(Context context) {
        launches++;
        AttributionLog.info("launch " + launches + " at " + foregroundTimestamp);
    }
}
