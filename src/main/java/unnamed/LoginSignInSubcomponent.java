package unnamed;

import com.fennetec.tracker.ui.login.email.signin.view.LoginSignInFragment;

/**
 * Scoped to LoginSignInFragment; declares only the builder for that fragment.
 */
public abstract class LoginSignInSubcomponent {

  public interface Builder extends dai<LoginSignInFragment> {

    abstract class BaseBuilder
        extends dai.a<LoginSignInFragment>{
    }
  }
}
