package unnamed;

import android.support.v4.app.FragmentActivity;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import javax.inject.Inject;

public final class GoogleSignInPresenter implements GoogleApiClient.ConnectionCallbacks, ResultCallback<Status> {

    public interface TokenListener {
        void onServerAuthCode(String serverAuthCode);
    }

    public interface CancelListener {
        void onSignInFailed();
    }

    public TokenListener tokenListener;
    public CancelListener cancelListener;

    public GoogleApiClient googleApiClient;

    public FragmentActivity activity;

    @Override
    public final void onConnected(Bundle bundle) {
        googleApiClient.unregisterConnectionCallbacks(this);
        signOut();
    }

    @Override
    public final void onConnectionSuspended(int i) {
    }

    @Override
    public final void onResult(Status status) {
    }

    public final void signOut() {
        // While disconnected, sign-out waits: this registers for onConnected and returns without
        // sending a request.
        if (!googleApiClient.isConnected()) {
            googleApiClient.registerConnectionCallbacks(this);

            return;
        }

        Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(this);
    }

    public final void notifySignInFailed() {
        if (cancelListener != null) {
            cancelListener.onSignInFailed();
        }
    }

    public static boolean isSignInRequestCode(int requestCode) {
        // True only for 3001; any other request code is not treated as sign-in.
        return requestCode == 3001;
    }

    @Inject
    GoogleSignInPresenter(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }
}
