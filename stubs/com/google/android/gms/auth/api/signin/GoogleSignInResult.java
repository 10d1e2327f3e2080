// Stand-in for Google Play services' GoogleSignInResult (com.google.android.gms.auth.api.signin).
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

public final class GoogleSignInResult {

    private final GoogleSignInAccount account;
    private final Status status;

    GoogleSignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    public boolean isSuccess() {
        // Only code 0 succeeds here, while Play services also counts negative codes as success.
        return status.getStatusCode() == ConnectionResult.SUCCESS;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }
}
