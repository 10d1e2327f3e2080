/*
 * Declares the Dagger Android injector and abstract builder types for LoginForgotPasswordFragment;
 * the class itself has no other members.
 */
package unnamed;

import com.fennetec.tracker.ui.login.email.forgot.view.LoginForgotPasswordFragment;
import dagger.android.AndroidInjector;

public abstract class LoginForgotPasswordFragmentComponent {

  public interface Builder extends AndroidInjector<LoginForgotPasswordFragment> {
    abstract class BuilderImpl extends AndroidInjector.Builder<LoginForgotPasswordFragment> {
    }
  }
}
