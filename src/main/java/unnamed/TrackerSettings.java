/*
 * Single shared settings object created when the class loads, holding volatile enabled and
 * interval values that default to true and 4.
 */
package unnamed;

public final class TrackerSettings {
    protected static TrackerSettings instance = new TrackerSettings();
    private volatile boolean enabled = true;
    private volatile int interval = 4;

    private TrackerSettings() {
    }

    public static TrackerSettings getInstance() {
        return instance;
    }

}
