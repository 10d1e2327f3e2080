/*
 * Fragment navigator for the licence activity; it inherits all of its behaviour from
 * FragmentAnimator.
 */
package unnamed;

import com.fennetec.tracker.ui.license.LicenceActivity;

import javax.inject.Inject;

public final class LicenceNavigator extends FragmentAnimator {

    @Inject
    LicenceNavigator(LicenceActivity activity) {
        super(activity);
    }
}
