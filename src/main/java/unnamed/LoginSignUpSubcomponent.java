/*
 * Declares an injector type for LoginSignUpFragment and an abstract builder base for injectors of
 * that same fragment.
 */
package unnamed;

import com.fennetec.tracker.ui.login.email.signup.view.LoginSignUpFragment;
import dagger.android.AndroidInjector;

public abstract class LoginSignUpSubcomponent  {

  public interface Builder extends AndroidInjector<LoginSignUpFragment> {

    abstract class BaseBuilder
        extends AndroidInjector.Builder<LoginSignUpFragment>{
    }
  }
}
