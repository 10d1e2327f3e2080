// Stand-in for the analytics library's entry point (an Amplitude-like getInstance()), whose SDK
// is not served: getInstance() hands out the one analytics client.
package unnamed;

public final class AnalyticsLibrary {
    private static AnalyticsClient instance;

    public static synchronized AnalyticsClient getInstance() {
        if (instance == null) {
            instance = new AnalyticsClient();
        }
        return instance;
    }
}
