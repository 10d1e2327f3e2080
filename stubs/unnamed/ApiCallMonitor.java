// Stand-in for the attribution SDK's API-call recorder, which is not served: each call is written
// to the attribution log.
package unnamed;

import java.util.Arrays;

public final class ApiCallMonitor {
    private static final ApiCallMonitor INSTANCE = new ApiCallMonitor();

    public static ApiCallMonitor getInstance() {
        return INSTANCE;
    }

    public void recordApiCall(String name, String[] args) {
        AttributionLog.info("API call: " + name + " " + Arrays.toString(args));
    }
}
