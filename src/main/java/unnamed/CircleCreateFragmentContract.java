package unnamed;

import com.fennetec.tracker.ui.main.circle.create.view.MainCircleCreateFragment;

/**
 * Injection component type for MainCircleCreateFragment, with CallbackBase as builder base.
 */
public abstract class CircleCreateFragmentContract {
    public interface Callback extends ActivityComponent2<MainCircleCreateFragment> {

        abstract class CallbackBase extends ActivityComponent2.ActivityComponentBuilder<MainCircleCreateFragment> {
        }
    }
}
