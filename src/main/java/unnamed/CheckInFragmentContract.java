/*
 * Declares a dagger.android injector type for MainCheckInFragment, with a nested abstract
 * AndroidInjector.Builder for it.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.fennetec.tracker.ui.main.checkin.view.MainCheckInFragment;

public abstract class CheckInFragmentContract {
    public interface Callback extends AndroidInjector<MainCheckInFragment> {

        abstract class CallbackBase extends AndroidInjector.Builder<MainCheckInFragment> {
        }
    }
}
