/*
 * Declares a dagger.android injector type for MainBatteryAlertFragment, with a nested abstract
 * AndroidInjector.Builder for building it.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.fennetec.tracker.ui.main.battery.view.MainBatteryAlertFragment;

public abstract class BatteryAlertFragmentContract {
    public interface Callback extends AndroidInjector<MainBatteryAlertFragment> {

        abstract class CallbackBase extends AndroidInjector.Builder<MainBatteryAlertFragment> {
        }
    }
}
