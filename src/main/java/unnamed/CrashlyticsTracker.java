/*
 * Reports events to Crashlytics Answers: detail events become custom events named by the label
 * alone, and screen events become content views, both keeping their spaces.
 */
package unnamed;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;

public final class CrashlyticsTracker implements AnalyticsTracker {
  @Override public void onEventDetail(String eventName, String eventLabel) {
    Answers.getInstance().logCustom(new CustomEvent(eventLabel));
  }

  @Override public void onEvent(String screenName) {
    Answers.getInstance().logContentView(new ContentViewEvent().putContentName(screenName));
  }
}
