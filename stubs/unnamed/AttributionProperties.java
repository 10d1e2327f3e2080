// Stand-in for the attribution SDK's property store (AppsFlyerProperties), which is not served:
// string properties kept in memory, loaded from and saved to the app's shared preferences.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public final class AttributionProperties {
    private static final String PREFS = "attribution-properties";
    private static final AttributionProperties INSTANCE = new AttributionProperties();

    private final Map<String, String> values = new HashMap<>();
    private SharedPreferences prefs;

    public static AttributionProperties getInstance() {
        return INSTANCE;
    }

    /** Reads the saved properties; later set() calls are saved there too. */
    public synchronized void load(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    public synchronized void set(String key, String value) {
        values.put(key, value);
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    public synchronized String getString(String key) {
        return values.get(key);
    }
}
