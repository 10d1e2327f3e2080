package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ApiConfig {
    public String baseUrl;
    public String altBaseUrl;

    @Inject
    public ApiConfig() {
        // The start and the tests set these properties to the replacement server on this machine.
        baseUrl = System.getProperty("tracker.baseUrl", "https://api.tracker.example");
        altBaseUrl = System.getProperty("tracker.altBaseUrl", "https://api.tracker.example:4000");

        // When SHOW_ADS is set, the defaults stay. Otherwise both URLs are taken from
        // ServerUrlPreferences.getInstance().
        if (BooleanFlags.SHOW_ADS) {
            return;
        } else {
            baseUrl = ServerUrlPreferences.getInstance().getApiUrl();
            altBaseUrl = ServerUrlPreferences.getInstance().getSocketUrl();
        }
    }
}
