package unnamed;

import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.FacebookException;

import javax.inject.Inject;
import javax.inject.Named;
import com.facebook.login.LoginManager;
import com.facebook.CallbackManager;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginResult;
import com.facebook.FacebookCallback;

/**
 * Bridges login callbacks to optional listeners. Each listener may be null, and then the event is
 * dropped.
 */
public final class FacebookLoginPresenter implements FacebookCallback {

    public interface ErrorListener {
        void onError();
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface TokenListener {
        void onToken(String token);
    }

    public static String PUBLIC_PROFILE_PERMISSION = "public_profile";
    public static String EMAIL_PERMISSION = "email";

    public LoginManager loginManager;
    public Fragment fragment;
    public CallbackManager callbackManager;

    public CancelListener cancelListener;
    public ErrorListener errorListener;
    public TokenListener tokenListener;

    @Override
    public final void onSuccess(Object result) {
        LoginResult loginResult = (LoginResult) result;

        AccessToken token = loginResult.getAccessToken();

        if (tokenListener != null) {
            tokenListener.onToken(token.getToken());
        }
    }

    @Override
    public final void onCancel() {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    @Override
    public final void onError(FacebookException e) {
        if (errorListener != null) {
            errorListener.onError();
        }
    }

    @Inject
    FacebookLoginPresenter(@Named("MVPBaseFragmentModule.fragment") Fragment fragment) {
        this.fragment = fragment;
        this.loginManager = LoginManager.getInstance();

        this.callbackManager = new CallbackManagerImpl();
    }
}
