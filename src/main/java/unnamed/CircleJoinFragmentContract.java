/*
 * Declares a dagger.android injector type for MainCircleJoinFragment, with a nested abstract
 * AndroidInjector.Builder for building it.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.fennetec.tracker.ui.main.circle.join.view.MainCircleJoinFragment;

public abstract class CircleJoinFragmentContract {
    public interface Callback extends AndroidInjector<MainCircleJoinFragment> {

        abstract class CallbackBase extends AndroidInjector.Builder<MainCircleJoinFragment> {
        }
    }
}
