// Stand-in for Google Play services' GoogleSignInAccount (com.google.android.gms.auth.api.signin):
// a signed-in account; the stand-in sign-in never makes one.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {

    private final String serverAuthCode;

    GoogleSignInAccount(String serverAuthCode) {
        this.serverAuthCode = serverAuthCode;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }
}
