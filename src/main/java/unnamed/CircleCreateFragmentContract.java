/*
 * Declares a dagger.android injector type for MainCircleCreateFragment, together with a nested
 * abstract AndroidInjector.Builder for building it.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.fennetec.tracker.ui.main.circle.create.view.MainCircleCreateFragment;

public abstract class CircleCreateFragmentContract {
    public interface Callback extends AndroidInjector<MainCircleCreateFragment> {

        abstract class CallbackBase extends AndroidInjector.Builder<MainCircleCreateFragment> {
        }
    }
}
