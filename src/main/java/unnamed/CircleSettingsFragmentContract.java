/*
 * Declares a dagger.android injector type for MainCircleSettingsFragment, together with a nested
 * abstract AndroidInjector.Builder for building it.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.fennetec.tracker.ui.main.circle.settings.view.MainCircleSettingsFragment;

public abstract class CircleSettingsFragmentContract {
    public interface Callback extends AndroidInjector<MainCircleSettingsFragment> {

        abstract class CallbackBase extends AndroidInjector.Builder<MainCircleSettingsFragment> {
        }
    }
}
