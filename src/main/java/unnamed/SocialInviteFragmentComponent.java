/*
 * Declares the Dagger Android injector and abstract builder types for SocialInviteFragment; the
 * class itself has no members.
 */
package unnamed;

import com.fennetec.tracker.ui.contacts.invite.view.SocialInviteFragment;
import dagger.android.AndroidInjector;

public abstract class SocialInviteFragmentComponent {

  public interface Builder extends AndroidInjector<SocialInviteFragment> {
    abstract class BuilderImpl extends AndroidInjector.Builder<SocialInviteFragment> {
    }
  }
}
