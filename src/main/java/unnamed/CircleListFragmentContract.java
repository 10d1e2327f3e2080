package unnamed;

import com.fennetec.tracker.ui.main.circle.list.view.MainCircleListFragment;

/**
 * Injection component type for MainCircleListFragment, with CallbackBase as builder base.
 */
public abstract class CircleListFragmentContract {
    public interface Callback extends ActivityComponent2<MainCircleListFragment> {

        abstract class CallbackBase extends ActivityComponent2.ActivityComponentBuilder<MainCircleListFragment> {
        }
    }
}
