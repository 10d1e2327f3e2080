package unnamed;

import com.fennetec.tracker.ui.main.checkin.view.MainCheckInFragment;

/**
 * Injection component type for MainCheckInFragment, with CallbackBase as its builder base.
 */
public abstract class CheckInFragmentContract {
    public interface Callback extends ActivityComponent2<MainCheckInFragment> {

        abstract class CallbackBase extends ActivityComponent2.ActivityComponentBuilder<MainCheckInFragment> {
        }
    }
}
