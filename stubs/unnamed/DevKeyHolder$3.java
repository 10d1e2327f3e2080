// Stand-in for the attribution SDK's holder of the developer key, which is not served: it keeps
// the key it is given.
package unnamed;

public final class DevKeyHolder$3 {
    static String devKey;

    private DevKeyHolder$3() {
    }

    public static void store(String key) {
        devKey = key;
    }
}
