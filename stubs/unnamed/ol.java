// Stand-in for the analytics library's entry point (an Amplitude-like getInstance()), whose SDK
// is not served: a() hands out the one analytics client, on.
package unnamed;

public final class ol {
    private static on instance;

    public static synchronized on a() {
        if (instance == null) {
            instance = new on();
        }
        return instance;
    }
}
