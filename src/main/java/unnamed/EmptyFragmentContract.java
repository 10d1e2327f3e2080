/*
 * Declares a dagger.android injector type for MainEmptyFragment, with a nested abstract
 * AndroidInjector.Builder for it.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.fennetec.tracker.ui.main.empty.view.MainEmptyFragment;

public abstract class EmptyFragmentContract {
    public interface Callback extends AndroidInjector<MainEmptyFragment> {

        abstract class CallbackBase extends AndroidInjector.Builder<MainEmptyFragment> {
        }
    }
}
