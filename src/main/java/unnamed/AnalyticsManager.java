/*
 * Sends category/action events to every tracker the application supplies, building one shared
 * TrackerRegistry lazily from the first context passed in.
 */
package unnamed;

import android.content.Context;

/**
 * Forwards events to the trackers provided by the application.
 */
public final class AnalyticsManager {

  public static TrackerRegistry instance;

  public static void trackEvent(String category, String action, Context context) {
    // Any call may come first, so the registry is created here; contexts passed on later calls are
    // ignored.
    init(context);
    TrackerRegistry trackerRegistry = instance;
    if (trackerRegistry.hasTrackers()) {
      int size = trackerRegistry.trackers.size();
      for (int i = 0; i < size; i++) {
        trackerRegistry.trackers.get(i).onEventDetail(category, action);
      }
    }
  }

  public static void init(Context context) {
    if (instance == null) {
      instance = new TrackerRegistry(context);
    }
  }
}
