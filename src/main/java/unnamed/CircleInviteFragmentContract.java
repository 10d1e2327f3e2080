/*
 * Declares a dagger.android injector type for MainCircleInviteFragment, together with a nested
 * abstract AndroidInjector.Builder for building it.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.fennetec.tracker.ui.main.circle.invite.view.MainCircleInviteFragment;

public abstract class CircleInviteFragmentContract {
    public interface Callback extends AndroidInjector<MainCircleInviteFragment> {

        abstract class CallbackBase extends AndroidInjector.Builder<MainCircleInviteFragment> {
        }
    }
}
