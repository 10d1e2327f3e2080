package unnamed;

import com.fennetec.tracker.ui.login.email.signup.view.LoginSignUpFragment;

/**
 * Scoped to LoginSignUpFragment; declares only the builder for that fragment.
 */
public abstract class LoginSignUpSubcomponent  {

  public interface Builder extends dai<LoginSignUpFragment> {

    abstract class BaseBuilder
        extends dai.a<LoginSignUpFragment>{
    }
  }
}
