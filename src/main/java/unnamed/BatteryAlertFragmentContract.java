package unnamed;

import com.fennetec.tracker.ui.main.battery.view.MainBatteryAlertFragment;

/**
 * Injection component type for MainBatteryAlertFragment, with CallbackBase as builder base.
 */
public abstract class BatteryAlertFragmentContract {
    public interface Callback extends ActivityComponent2<MainBatteryAlertFragment> {

        abstract class CallbackBase extends ActivityComponent2.ActivityComponentBuilder<MainBatteryAlertFragment> {
        }
    }
}
