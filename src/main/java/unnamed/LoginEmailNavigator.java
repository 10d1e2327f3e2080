/*
 * Moves between the email login steps inside the login email activity. Each step is a fragment
 * built from the email entered so far, and for sign-in also the password. The email step uses
 * showFragmentBackward, sign-in and sign-up use showFragment, and forgot-password uses
 * addFragment, so the inherited call chosen decides how each step enters the screen.
 */
package unnamed;

import com.fennetec.tracker.ui.login.email.LoginEmailActivity;
import com.fennetec.tracker.ui.login.email.email.view.LoginEmailFragment;
import com.fennetec.tracker.ui.login.email.forgot.view.LoginForgotPasswordFragment;
import com.fennetec.tracker.ui.login.email.signin.view.LoginSignInFragment;
import com.fennetec.tracker.ui.login.email.signup.view.LoginSignUpFragment;

import javax.inject.Inject;

public final class LoginEmailNavigator extends FragmentAnimator {

    @Inject
    LoginEmailNavigator(LoginEmailActivity activity) {
        super(activity);
    }

    public final void showEmail(String email) {
        showFragmentBackward(LoginEmailFragment.newInstance(email));
    }

    public final void showSignIn(String email, String password) {
        showFragment(LoginSignInFragment.newInstance(email, password));
    }

    public final void showSignUp(final String email) {
        showFragment(LoginSignUpFragment.newInstance(email));
    }

    public final void showForgotPassword(final String email) {
        // Unlike the other steps, forgot-password goes through addFragment.
        addFragment(LoginForgotPasswordFragment.newInstance(email));
    }
}
