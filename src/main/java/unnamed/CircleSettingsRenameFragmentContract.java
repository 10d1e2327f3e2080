package unnamed;

import com.fennetec.tracker.ui.main.circle.rename.view.MainCircleSettingsRenameFragment;

/**
 * Injection component type for MainCircleSettingsRenameFragment, with CallbackBase as its builder
 * base.
 */
public abstract class CircleSettingsRenameFragmentContract {
    public interface Callback extends ActivityComponent2<MainCircleSettingsRenameFragment> {

        abstract class CallbackBase extends ActivityComponent2.ActivityComponentBuilder<MainCircleSettingsRenameFragment> {
        }
    }
}
