// Stand-in for an SDK that App starts first (createConfig then initialize) and that is not known
// or served: it keeps the configuration with the application context.
package unnamed;

import android.content.Context;

public final class SdkBootstrap {
    public static final class Config {
        final Context context;

        Config(Context context) {
            this.context = context;
        }
    }

    static Config config;

    private SdkBootstrap() {
    }

    public static Config createConfig(Context context) {
        return new Config(context.getApplicationContext());
    }

    public static void initialize(Config config) {
        SdkBootstrap.config = config;
    }
}
