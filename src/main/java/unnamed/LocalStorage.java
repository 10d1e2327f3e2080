/*
 * Reads are served only from one static map. Writes go to that map and, once init has run, to
 * preferences as a type-tagged string that init decodes back into the map on the next run.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's key-value store behind CacheStorage: strings, ints, longs, doubles and booleans. Values
 * are kept in memory and, once init has been given a context, written to shared preferences so
 * that they outlive the process.
 */
public final class LocalStorage {

    private static final String FILE_NAME = "local_storage";
    /**
     * Get never reads preferences. A value put before init stays only in this map and is not
     * written to preferences.
     */
    private static final Map<String, Object> values = new HashMap<>();
    private static SharedPreferences preferences;

    private LocalStorage() {
    }

    /** Loads what an earlier run stored. */
    public static synchronized void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // Only string entries are decoded. Every entry this class writes is a string, so an
            // entry of another type in the file is skipped.
            if (entry.getValue() instanceof String) {
                values.put(entry.getKey(), decode((String) entry.getValue()));
            }
        }
    }

    public static synchronized void put(String key, Object value) {
        // Null counts as a removal, so a later get returns defValue rather than a stored null.
        if (value == null) {
            delete(key);
            return;
        }
        values.put(key, value);
        if (preferences != null) {
            preferences.edit().putString(key, encode(value)).apply();
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(String key, T defValue) {
        Object value = values.get(key);
        // The cast is unchecked. If an Integer was put and the caller asks for a Long, the
        // ClassCastException comes at the caller's assignment.
        return value == null ? defValue : (T) value;
    }

    public static <T> T get(String key) {
        return get(key, null);
    }

    public static synchronized void delete(String key) {
        values.remove(key);
        if (preferences != null) {
            preferences.edit().remove(key).apply();
        }
    }

    private static String encode(Object value) {
        // For example, 42 becomes "I42", 42L becomes "L42" and true becomes "Btrue"; any other
        // type is tagged 'S' and stored as its toString.
        char type = value instanceof Integer ? 'I' : value instanceof Long ? 'L'
                : value instanceof Double ? 'D' : value instanceof Boolean ? 'B' : 'S';
        return type + String.valueOf(value);
    }

    private static Object decode(String text) {
        String value = text.substring(1);
        // The first character picks the type. 'S' and any unknown tag return the rest as a String,
        // so a Float 1.5 put before a restart comes back as the String "1.5".
        switch (text.charAt(0)) {
            case 'I':
                return Integer.valueOf(value);
            case 'L':
                return Long.valueOf(value);
            case 'D':
                return Double.valueOf(value);
            case 'B':
                return Boolean.valueOf(value);
            default:
                return value;
        }
    }
}
