/*
 * Reports events to Flurry. The constructor starts the agent with logging and uncaught-exception
 * capture, using a key from a string resource. It then sets a user id taken from a SHA-256 hash of
 * the logged-in user's own id. The event methods log the label or screen name with spaces turned
 * into underscores.
 */
package unnamed;

import android.os.Build;

import com.fennetec.tracker.App;
import com.fennetec.tracker.R;
import com.flurry.android.FlurryAgent;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class FlurryTracker implements AnalyticsTracker {

  public FlurryTracker(App app) {
    new FlurryAgent.Builder()
        .withLogEnabled(true)
        .withCaptureUncaughtExceptions(true)
        .build(app, app.getString(R.string.analytics_flurry_key));
    // Any throwable while reading the session or hashing is swallowed, so the agent stays started
    // but has no user id.
    try {
      UserSession userSession = UserSession.create();
      if (userSession.isLoggedIn()) {
        String phrase = "com.example.app" + userSession.getOwnId();
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        final byte[] bytes = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
            phrase.getBytes(StandardCharsets.UTF_8) : phrase.getBytes(Charset.forName("UTF-8"));
        md.update(bytes);
        byte[] digest = md.digest();
        // This 64-digit zero-padded hex form matches the id AnalyticsUserTracker builds from the
        // same phrase.
        String bigInt = String.format("%064x", new BigInteger(1, digest));
        FlurryAgent.setUserId(bigInt);
      }
    } catch (Throwable e) { /* NO-OP */}
  }

  @Override public void onEventDetail(String eventType, String eventLabel) {
    FlurryAgent.logEvent(eventLabel.replace(" ", "_"));
  }

  @Override public void onEvent(String screenName) {
    FlurryAgent.logEvent(screenName.replace(" ", "_"));
    // Each screen event also counts as a page view.
    FlurryAgent.onPageView();
  }
}
