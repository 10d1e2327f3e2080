package unnamed;

import com.fennetec.tracker.ui.main.circle.invite.view.MainCircleInviteFragment;

/**
 * Injection component type for MainCircleInviteFragment, with CallbackBase as builder base.
 */
public abstract class CircleInviteFragmentContract {
    public interface Callback extends ActivityComponent2<MainCircleInviteFragment> {

        abstract class CallbackBase extends ActivityComponent2.ActivityComponentBuilder<MainCircleInviteFragment> {
        }
    }
}
