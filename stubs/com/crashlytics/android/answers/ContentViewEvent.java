// Stand-in for Crashlytics Answers' ContentViewEvent (not served): a viewed screen for
// Answers.logContentView.
package com.crashlytics.android.answers;

public class ContentViewEvent {
    String contentName;

    public ContentViewEvent putContentName(String contentName) {
        this.contentName = contentName;
        return this;
    }
}
