/*
 * Fragment navigator for the login greet activity; it adds nothing to FragmentAnimator.
 */
package unnamed;

import com.fennetec.tracker.ui.login.greet.LoginGreetActivity;

import javax.inject.Inject;

public final class LoginGreetNavigator extends FragmentAnimator {

    @Inject
    LoginGreetNavigator(LoginGreetActivity activity) {
        super(activity);
    }
}
