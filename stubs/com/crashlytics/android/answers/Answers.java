// Stand-in for Crashlytics Answers (com.crashlytics.android.answers.Answers), the crash reporter's
// event log, which is not served: each event is written to Logcat instead of being sent.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final String TAG = "Answers";
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.i(TAG, "custom: " + event.name);
    }

    public void logContentView(ContentViewEvent event) {
        Log.i(TAG, "content view: " + event.contentName);
    }

    public void logRating(RatingEvent event) {
        Log.i(TAG, "rating: " + event.rating);
    }
}
