/*
 * Sends events through the Facebook SDK's AppEventsLogger, which the constructor creates after it
 * initializes the SDK and marks the app active.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

public final class AppMeasurementTracker implements AnalyticsTracker {
  private final AppEventsLogger analytics;

  public AppMeasurementTracker(Application app) {
    FacebookSdk.sdkInitialize(app);
    AppEventsLogger.activateApp(app);
    analytics = AppEventsLogger.newLogger(app.getApplicationContext());
  }

  @Override public void onEventDetail(String eventName, String eventLabel) {
    Bundle bundle = new Bundle();
    bundle.putString("EVENT_TYPE", eventName);
    String analyticsEventLabel = eventLabel.replace(" ", "_");
    analytics.logEvent(analyticsEventLabel, bundle);
  }

  /**
   * The screen name is logged as given, with no bundle and no space replacement, unlike
   * onEventDetail.
   */
  @Override public void onEvent(String screenName) {
    analytics.logEvent(screenName, null);
  }
}
