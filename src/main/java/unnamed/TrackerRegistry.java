/*
 * Takes the tracker list from a context that must implement TrackerProvider, throwing otherwise; a
 * null or empty list counts as no trackers.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class TrackerRegistry {

  public List<AnalyticsTracker> trackers;

  TrackerRegistry(Context context) {
    if (!(context instanceof TrackerProvider)) {
      throw new IllegalArgumentException("Context must implement AnalyticsApplication");
    }
    trackers = ((TrackerProvider) context).getTrackers();
  }

  public final boolean hasTrackers() {
    return trackers != null && !trackers.isEmpty();
  }
}
