// Stand-in for com.facebook.FacebookException: the error a Facebook sign-in reports. Sign-in
// doesn't happen here, so the stand-in LoginManager reports one for every attempt.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
