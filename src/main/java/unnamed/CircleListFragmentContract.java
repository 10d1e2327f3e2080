/*
 * Declares a dagger.android injector type for MainCircleListFragment, with a nested abstract
 * AndroidInjector.Builder for building it.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.fennetec.tracker.ui.main.circle.list.view.MainCircleListFragment;

public abstract class CircleListFragmentContract {
    public interface Callback extends AndroidInjector<MainCircleListFragment> {

        abstract class CallbackBase extends AndroidInjector.Builder<MainCircleListFragment> {
        }
    }
}
