/*
 * Fragment navigator tied to the deep-linking activity; it adds nothing to FragmentAnimator.
 */
package unnamed;

import com.fennetec.tracker.ui.deeplink.DeepLinkingActivity;

import javax.inject.Inject;

public final class DeepLinkNavigator extends FragmentAnimator {

    @Inject
    DeepLinkNavigator(DeepLinkingActivity activity) {
        super(activity);
    }
}
