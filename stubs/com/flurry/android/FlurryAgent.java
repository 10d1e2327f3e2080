// Stand-in for Flurry analytics (com.flurry.android.FlurryAgent): the served 12.13.0 lacks
// onPageView(), so this replaces the library. It keeps the key and the user id and writes each
// event to Logcat instead of sending it.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";
    static String apiKey;
    static String userId;
    static boolean logEnabled;
    static int pageViews;

    private FlurryAgent() {
    }

    public static void setUserId(String userId) {
        FlurryAgent.userId = userId;
    }

    public static void logEvent(String eventId) {
        if (logEnabled) {
            Log.i(TAG, "event " + eventId + (userId != null ? " user " + userId : ""));
        }
    }

    public static void onPageView() {
        pageViews++;
        if (logEnabled) {
            Log.i(TAG, "page views: " + pageViews);
        }
    }

    public static final class Builder {
        private boolean logEnabled;

        public Builder withLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        /** Uncaught exceptions are left to the default handler here. */
        public Builder withCaptureUncaughtExceptions(boolean capture) {
            return this;
        }

        public void build(Context context, String apiKey) {
            FlurryAgent.apiKey = apiKey;
            FlurryAgent.logEnabled = logEnabled;
        }
    }
}
