/*
 * Starts a service from the given intent through one static call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/** Starts the app's background services. */
public final class ServiceStarter {

    private ServiceStarter() {
    }

    public static void start(Context context, Intent intent) {
        context.startService(intent);
    }
}
