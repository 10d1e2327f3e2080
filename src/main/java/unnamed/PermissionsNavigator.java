/*
 * Fragment navigator for the permissions activity. Its one action shows the contacts permission
 * fragment through the inherited showFragment.
 */
package unnamed;

import com.fennetec.tracker.ui.permissions.PermissionsActivity;
import com.fennetec.tracker.ui.permissions.contacts.view.PermissionsContactsFragment;

import javax.inject.Inject;

public final class PermissionsNavigator extends FragmentAnimator {

    @Inject
    PermissionsNavigator(PermissionsActivity activity) {
        super(activity);
    }

    public final void showContactsPermission() {
        showFragment(PermissionsContactsFragment.newInstance());
    }
}
