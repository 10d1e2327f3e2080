/*
 * Declares an injector type for LoginGreetFragment and an abstract builder base for injectors of
 * that same fragment.
 */
package unnamed;

import com.fennetec.tracker.ui.login.greet.view.LoginGreetFragment;
import dagger.android.AndroidInjector;

public abstract class LoginGreetSubcomponent  {

  public interface Builder extends AndroidInjector<LoginGreetFragment> {

    abstract class BaseBuilder
        extends AndroidInjector.Builder<LoginGreetFragment> {
    }
  }
}
