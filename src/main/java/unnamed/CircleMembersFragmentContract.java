package unnamed;

import com.fennetec.tracker.ui.main.circle.members.view.MainCircleMembersFragment;

/**
 * Injection component type for MainCircleMembersFragment, with CallbackBase as builder base.
 */
public abstract class CircleMembersFragmentContract {
    public interface Callback extends ActivityComponent2<MainCircleMembersFragment> {

        abstract class CallbackBase extends ActivityComponent2.ActivityComponentBuilder<MainCircleMembersFragment> {
        }
    }
}
