// Stand-in for Google Play services' GoogleSignInApi (com.google.android.gms.auth.api.signin): a
// plain stand-in; no sign-in happens here, so every sign-in result says it failed, and sign-out
// succeeds.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class GoogleSignInApi {

    /** Sign-in is not available: the code Google sign-in gives when it can't sign in. */
    private static final int SIGN_IN_FAILED = 12500;

    public GoogleSignInApi() {
    }

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        return new GoogleSignInResult(null, new Status(SIGN_IN_FAILED, null));
    }

    public PendingResult<Status> signOut(GoogleApiClient client) {
        return new PendingResult<>(new Status(ConnectionResult.SUCCESS, null));
    }
}
