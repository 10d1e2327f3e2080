package unnamed;

import android.app.Application;
import android.os.Bundle;

public final class AppMeasurementTracker implements AnalyticsTracker {
  private final aba analytics;

  public AppMeasurementTracker(Application app) {
    aae.a(app);
    aba.a(app);
    analytics = aba.a(app.getApplicationContext());
  }

  /**
   * The type goes into the bundle unchanged. Only the label has spaces turned into underscores.
   */
  @Override public void onEventDetail(String eventName, String eventLabel) {
    Bundle bundle = new Bundle();
    bundle.putString("EVENT_TYPE", eventName);
    String analyticsEventLabel = eventLabel.replace(" ", "_");
    analytics.a(analyticsEventLabel, bundle);
  }

  /**
   * The screen name is used as is, with no bundle.
   */
  @Override public void onEvent(String screenName) {
    analytics.a(screenName, null);
  }
}
