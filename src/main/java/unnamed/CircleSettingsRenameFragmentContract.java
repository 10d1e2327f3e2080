/*
 * Declares a dagger.android injector type for MainCircleSettingsRenameFragment, together with a
 * nested abstract AndroidInjector.Builder that is used for building it.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.fennetec.tracker.ui.main.circle.rename.view.MainCircleSettingsRenameFragment;

public abstract class CircleSettingsRenameFragmentContract {
    public interface Callback extends AndroidInjector<MainCircleSettingsRenameFragment> {

        abstract class CallbackBase extends AndroidInjector.Builder<MainCircleSettingsRenameFragment> {
        }
    }
}
