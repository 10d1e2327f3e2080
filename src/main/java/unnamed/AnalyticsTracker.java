/*
 * Callback interface for analytics events, plain or with category and action.
 */
package unnamed;

/**
 * Receives tracked events.
 */
public interface AnalyticsTracker {

  void onEvent(final String eventName);

  void onEventDetail(final String category, final String action);
}
