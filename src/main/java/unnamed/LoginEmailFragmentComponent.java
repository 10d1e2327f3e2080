/*
 * Declares the Dagger Android injector and abstract builder types for LoginEmailFragment; the
 * class itself has no members.
 */
package unnamed;

import com.fennetec.tracker.ui.login.email.email.view.LoginEmailFragment;
import dagger.android.AndroidInjector;

public abstract class LoginEmailFragmentComponent {

  public interface Builder extends AndroidInjector<LoginEmailFragment> {
    abstract class BuilderImpl extends AndroidInjector.Builder<LoginEmailFragment> {
    }
  }
}
