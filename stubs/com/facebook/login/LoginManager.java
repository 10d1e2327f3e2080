// Stand-in for com.facebook.login.LoginManager: Facebook sign-in, a service that can't be used here
// without an app id. Sign-in doesn't happen here: each attempt reports an error to the registered
// callback and is written to Logcat; log-out clears the current token and profile.
package com.facebook.login;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;

import java.util.Collection;

public final class LoginManager {
    private static LoginManager instance;
    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public void registerCallback(CallbackManager callbackManager, FacebookCallback callback) {
        this.callback = callback;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        Log.i("LoginManager", "Facebook sign-in is not available here; asked for " + permissions);
        if (callback != null) {
            callback.onError(new FacebookException("Facebook sign-in is not available here"));
        }
    }
}
