/*
 * Declares a dagger.android injector type for MainCircleMembersFragment, together with a nested
 * abstract AndroidInjector.Builder for building it.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.fennetec.tracker.ui.main.circle.members.view.MainCircleMembersFragment;

public abstract class CircleMembersFragmentContract {
    public interface Callback extends AndroidInjector<MainCircleMembersFragment> {

        abstract class CallbackBase extends AndroidInjector.Builder<MainCircleMembersFragment> {
        }
    }
}
