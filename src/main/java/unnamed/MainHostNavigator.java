package unnamed;

import com.fennetec.tracker.ui.main.MainHostActivity;

import javax.inject.Inject;

/**
 * This navigator inherits every MainNavigator route unchanged, hosted by MainHostActivity.
 */
public final class MainHostNavigator extends MainNavigator {

    @Inject
    MainHostNavigator(MainHostActivity activity) {
        super(activity);
    }

    /**
     * The host shows the invitation screen in place of its current one rather than on top of it.
     */
    public final void refreshMapContent() {
        showInvitationDirect();
    }
}
