/*
 * Forwards analytics events to the AnalyticsLibrary client and, while being built, sets up that
 * client and tags it with a hashed user id. The constructor initializes the client with a key from
 * a string resource and may register lifecycle callbacks. It then hashes the logged-in user's own
 * id and queues it on the client's log thread. Both event methods use the singleton client and log
 * only a label, with spaces turned into underscores.
 */
package unnamed;

import android.os.Build;

import com.fennetec.tracker.App;
import com.fennetec.tracker.R;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class AnalyticsUserTracker implements AnalyticsTracker {

  public AnalyticsUserTracker(App app) {
    AnalyticsClient analytics = AnalyticsLibrary.getInstance().initialize(app, app.getString(R.string.analytics_user_key));
    // Lifecycle callbacks exist only from API 14, and they are registered only when foregroundTracking is false and
    // isInitialized() is true.
    if (!analytics.foregroundTracking && analytics.isInitialized() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      app.registerActivityLifecycleCallbacks(new AnalyticsLifecycleCallbacks(analytics));
    }
    try {
      // Any throwable from the session, the digest or the client is swallowed below, so the
      // tracker is still built, just without a user id.
      UserSession userSession = UserSession.create();
      if (userSession.isLoggedIn()) {
        String phrase = "com.example.app" + userSession.getOwnId();
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        final byte[] bytes = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
            phrase.getBytes(StandardCharsets.UTF_8) : phrase.getBytes(Charset.forName("UTF-8"));
        md.update(bytes);
        byte[] digest = md.digest();
        // Padding to 64 hex digits keeps leading zero nibbles, so a digest starting with byte 0x0a
        // prints as 0a…, not a….
        String bigInt = String.format("%064x", new BigInteger(1, digest));
        AnalyticsClient analyticsInternal = AnalyticsLibrary.getInstance();
        if (analyticsInternal.isInitialized()) {
          analyticsInternal.runOnLogThread(new SetUserIdTask(analyticsInternal, analyticsInternal, bigInt));
        }
      }
    } catch (Throwable e) { /* NO-OP */}
  }

  /**
   * eventType is not used, so only the label reaches the client: 'Trip Start' logs as
   * 'Trip_Start'.
   */
  @Override public void onEventDetail(String eventType, String eventLabel) {
    String analyticsEventLabel = eventLabel.replace(" ", "_");
    AnalyticsLibrary.getInstance().logEvent(analyticsEventLabel);
  }

  @Override public void onEvent(String eventLabel) {
    String analyticsEventLabel = eventLabel.replace(" ", "_");
    AnalyticsLibrary.getInstance().logEvent(analyticsEventLabel);
  }
}
