// Stand-in for com.facebook.AccessToken: the token a Facebook sign-in yields. Sign-in doesn't
// happen here, so none is made; the current token is only kept and cleared.
package com.facebook;

public final class AccessToken {
    private static AccessToken current;
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }
}
