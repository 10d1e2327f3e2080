/*
 * Runs the email login flow: it opens on an empty email-entry fragment and, as listener for each
 * step's fragment, tells the navigator presenter which screen to show next. The email check picks
 * sign-in when the account exists and sign-up when it does not, and the sign-in screen's
 * forgot-password action opens the reset screen with the same email. Back presses pop the inner
 * back stack first; after that, sign-in and sign-up ask for email entry again, and email entry
 * closes the activity. A successful login passes the application context to the injected
 * initializer.
 */
package com.fennetec.tracker.ui.login.email;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fennetec.tracker.ui.login.email.email.view.LoginEmailFragment;
import com.fennetec.tracker.ui.login.email.forgot.view.LoginForgotPasswordFragment;
import com.fennetec.tracker.ui.login.email.signin.view.LoginSignInFragment;
import com.fennetec.tracker.ui.login.email.signup.view.LoginSignUpFragment;

import javax.inject.Inject;

import unnamed.AppInitializer;
import unnamed.BaseFragmentWithView;
import unnamed.BaseMvpFragment;
import unnamed.LoginEmailNavigator;

public class LoginEmailActivity extends BaseFragmentWithView implements LoginEmailFragment.Listener,
        LoginForgotPasswordFragment.Listener, LoginSignInFragment.Listener, LoginSignUpFragment.SignUpListener {

    /**
     * Injected apart from the base class's presenter, and used only once login succeeds.
     */
    @Inject
    public AppInitializer presenter2;

    public static Intent newIntent(Context context) {
        return new Intent(context.getApplicationContext(), LoginEmailActivity.class);
    }

    @Override
    public BaseMvpFragment createPresenter() {
        // The flow starts on email entry with no preset address.
        return LoginEmailFragment.createEmpty();
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean allowBackPress(boolean forward) {
        // Pop the inner back stack first
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return false;
        } else {
            final BaseMvpFragment currentFragment = getCurrentPresenter();
            if (currentFragment instanceof LoginEmailFragment) {
                finish();
            } else if (currentFragment instanceof LoginSignUpFragment) {
                // Sign-up and sign-in both go back through the navigator's showEmail with the
                // address the fragment was opened with.
                LoginSignUpFragment fragment = (LoginSignUpFragment) currentFragment;
                ((LoginEmailNavigator) presenter).showEmail(fragment.email);
            } else if (currentFragment instanceof LoginSignInFragment) {
                LoginSignInFragment fragment = (LoginSignInFragment) currentFragment;
                ((LoginEmailNavigator) presenter).showEmail(fragment.email);
            } else {
                // Only a fragment of none of the three known types returns true; every other
                // branch has already acted on the press.
                return true;
            }
            return false;
        }
    }

    @Override
    public void onEmailChecked(boolean exist, String name, String email) {
        if (exist) {
            // An existing account must come with both values: with exist true and name "", this
            // throws rather than opening sign-in.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(email)) {
                throw new IllegalArgumentException("name or email is empty, name = [" + name + "], email = [" + email + "]");
            }
            ((LoginEmailNavigator) presenter).showSignIn(email, name);
        } else {
            ((LoginEmailNavigator) presenter).showSignUp(email);
        }
    }

    @Override
    public void onForgotPassword(String email) {
        ((LoginEmailNavigator) presenter).showForgotPassword(email);
    }

    @Override
    public void onLoginSucceeded() {
        final Context appContext = getApplicationContext();
        presenter2.initialize(appContext);
    }
}
