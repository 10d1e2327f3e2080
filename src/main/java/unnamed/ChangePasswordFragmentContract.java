package unnamed;

import com.fennetec.tracker.ui.main.profile.password.view.MainChangePasswordFragment;

/**
 * Injection component type for MainChangePasswordFragment, with CallbackBase as builder base.
 */
public abstract class ChangePasswordFragmentContract {
    public interface Callback extends ActivityComponent2<MainChangePasswordFragment> {

        abstract class CallbackBase extends ActivityComponent2.ActivityComponentBuilder<MainChangePasswordFragment> {
        }
    }
}
