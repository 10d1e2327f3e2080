package unnamed;

import com.fennetec.tracker.ui.main.circle.settings.view.MainCircleSettingsFragment;

/**
 * Injection component type for MainCircleSettingsFragment, with CallbackBase as builder base.
 */
public abstract class CircleSettingsFragmentContract {
    public interface Callback extends ActivityComponent2<MainCircleSettingsFragment> {

        abstract class CallbackBase extends ActivityComponent2.ActivityComponentBuilder<MainCircleSettingsFragment> {
        }
    }
}
