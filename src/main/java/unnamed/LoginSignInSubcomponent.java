/*
 * Declares an injector type for LoginSignInFragment and an abstract builder base for injectors of
 * that same fragment.
 */
package unnamed;

import com.fennetec.tracker.ui.login.email.signin.view.LoginSignInFragment;
import dagger.android.AndroidInjector;

public abstract class LoginSignInSubcomponent {

  public interface Builder extends AndroidInjector<LoginSignInFragment> {

    abstract class BaseBuilder
        extends AndroidInjector.Builder<LoginSignInFragment>{
    }
  }
}
