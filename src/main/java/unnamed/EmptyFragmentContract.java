package unnamed;

import com.fennetec.tracker.ui.main.empty.view.MainEmptyFragment;

/**
 * Injection component type for MainEmptyFragment, with CallbackBase as its builder base.
 */
public abstract class EmptyFragmentContract {
    public interface Callback extends ActivityComponent2<MainEmptyFragment> {

        abstract class CallbackBase extends ActivityComponent2.ActivityComponentBuilder<MainEmptyFragment> {
        }
    }
}
