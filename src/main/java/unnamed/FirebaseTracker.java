/*
 * Logs events to Firebase Analytics through the instance bound to the application context, so the
 * tracker holds no reference to an activity.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseTracker implements AnalyticsTracker {
  private final FirebaseAnalytics firebase;

  public FirebaseTracker(Context context) {
    firebase = FirebaseAnalytics.getInstance(context.getApplicationContext());
  }

  @Override public void onEventDetail(String eventType, String eventLabel) {
    Bundle bundle = new Bundle();
    bundle.putString("EVENT_TYPE", eventType);
    String analyticsEventLabel = eventLabel.replace(" ", "_");
    firebase.logEvent(analyticsEventLabel, bundle);
  }

  @Override public void onEvent(String screenName) {
    Bundle bundle = new Bundle();
    // The bundle keeps the original name while the event name uses underscores: 'Trip History'
    // logs as 'Trip_History' with Screen_Name 'Trip History'.
    bundle.putString("Screen_Name", screenName);
    String analyticsScreenName = screenName.replace(" ", "_");
    firebase.logEvent(analyticsScreenName, bundle);
  }
}
