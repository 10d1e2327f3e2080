/*
 * Gives the application's analytics trackers; TrackerRegistry reads this list once.
 */
package unnamed;

import java.util.List;

public interface TrackerProvider {

  List<AnalyticsTracker> getTrackers();
}
