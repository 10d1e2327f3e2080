package unnamed;

import com.fennetec.tracker.ui.main.circle.join.view.MainCircleJoinFragment;

/**
 * Injection component type for MainCircleJoinFragment, with CallbackBase as builder base.
 */
public abstract class CircleJoinFragmentContract {
    public interface Callback extends ActivityComponent2<MainCircleJoinFragment> {

        abstract class CallbackBase extends ActivityComponent2.ActivityComponentBuilder<MainCircleJoinFragment> {
        }
    }
}
