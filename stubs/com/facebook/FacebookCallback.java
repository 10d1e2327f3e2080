// Stand-in for com.facebook.FacebookCallback: the listener a Facebook sign-in reports to. Sign-in
// doesn't happen here; the stand-in LoginManager calls onError for each attempt.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
