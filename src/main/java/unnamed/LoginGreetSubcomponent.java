package unnamed;

import com.fennetec.tracker.ui.login.greet.view.LoginGreetFragment;

/**
 * Scoped to LoginGreetFragment; declares only the builder for that fragment.
 */
public abstract class LoginGreetSubcomponent  {

  public interface Builder extends dai<LoginGreetFragment> {

    abstract class BaseBuilder
        extends dai.a<LoginGreetFragment> {
    }
  }
}
