// Stand-in for Fabric's kit loader (io.fabric.sdk.android.Fabric.with), which is not served: it
// keeps the application context and the kits it was given, and starts nothing else.
package unnamed;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import java.util.Arrays;
import java.util.List;

public final class KitLoader {
    static Context context;
    static List<Crashlytics> kits;

    public static void with(Context context, Crashlytics... kits) {
        KitLoader.context = context.getApplicationContext();
        KitLoader.kits = Arrays.asList(kits);
        Log.i("KitLoader", "kits loaded: " + kits.length);
    }
}
