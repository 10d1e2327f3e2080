// Stand-in for Crashlytics Answers' RatingEvent (not served): a rating for Answers.logRating.
package com.crashlytics.android.answers;

public class RatingEvent {
    int rating;

    public RatingEvent putRating(int rating) {
        this.rating = rating;
        return this;
    }
}
