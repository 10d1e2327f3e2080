// Stand-in for com.facebook.login.LoginResult: what a Facebook sign-in hands its callback. Sign-in
// doesn't happen here, so the stand-in LoginManager never makes one.
package com.facebook.login;

import com.facebook.AccessToken;

public final class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    @Override
    public String toString() {
        return "LoginResult{accessToken=" + accessToken + "}";
    }
}
