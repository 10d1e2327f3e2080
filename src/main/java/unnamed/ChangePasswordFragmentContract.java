/*
 * Declares a dagger.android injector type for MainChangePasswordFragment, together with a nested
 * abstract AndroidInjector.Builder for building it.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.fennetec.tracker.ui.main.profile.password.view.MainChangePasswordFragment;

public abstract class ChangePasswordFragmentContract {
    public interface Callback extends AndroidInjector<MainChangePasswordFragment> {

        abstract class CallbackBase extends AndroidInjector.Builder<MainChangePasswordFragment> {
        }
    }
}
