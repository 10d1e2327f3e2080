/*
 * Decides on launch whether to skip straight to the main screen or to show a permission request,
 * and then chains the location and contacts permission steps. The base-class hooks settle this.
 * isRedirect starts main when all three permissions are held and location is on. createPresenter
 * picks the location fragment first unless location is already fully usable. The two fragments
 * report back through their callback interfaces. After location succeeds, contacts is either
 * skipped or shown through the presenter. The boolean read in onIntentReceived decides whether
 * this activity also finishes once main has been started.
 */
package com.fennetec.tracker.ui.permissions;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import com.fennetec.tracker.R;
import com.fennetec.tracker.ui.permissions.contacts.view.PermissionsContactsFragment;
import com.fennetec.tracker.ui.permissions.location.view.PermissionsLocationFragment;

import javax.inject.Inject;

import unnamed.BaseActivityWithLocale;
import unnamed.BaseMvpFragment;
import unnamed.DeviceInfo;
import unnamed.PermissionUtils;
import unnamed.PermissionsNavigator;

public class PermissionsActivity extends BaseActivityWithLocale
        implements PermissionsContactsFragment.ContactsPermissionCallback,
        PermissionsLocationFragment.LocationPermissionCallback {

    private boolean openMainAfterCheck;
    @Inject public DeviceInfo accountManager;

    /**
     * NEW_TASK together with CLEAR_TASK starts this screen in a fresh task with any existing
     * activities removed, which also lets it be started from the application context. The flag is
     * stored under the key that onIntentReceived reads.
     */
    public static Intent createIntentOpeningMain(boolean openMainAfterCheck, Context context) {
        Intent intent = new Intent(context.getApplicationContext(), PermissionsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("key_open_main_activity_after_check", openMainAfterCheck);

        return intent;
    }

    public static Intent createIntent(Context context) {
        return createIntentOpeningMain(false, context);
    }

    /**
     * Returns true only when READ_CONTACTS and both location permissions are held and device
     * location is enabled, after starting main. Any missing piece returns false so the request
     * screen stays.
     */
    @Override
    public final boolean isRedirect() {
        // no permissions -> present the view to ask
        if (!PermissionUtils.hasSelfPermissions(this, new String[]{Manifest.permission.READ_CONTACTS,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
                || !accountManager.isLocationEnabled()) {
            return false;
        } else { // has permissions, skipping form
            navigator.startMain();
            return true;
        }
    }

    @Override
    public final void onIntentReceived(Intent intent) {
        // Defaults to false when the extra is absent, as it is for an intent built by
        // createIntent.
        openMainAfterCheck = intent.getBooleanExtra("key_open_main_activity_after_check", false);
    }

    @Override
    public final BaseMvpFragment createPresenter() {
        // Only location is checked here. Contacts permission is checked later by the contacts
        // fragment's onReady or by onLocationPermissionGranted.
        if (PermissionUtils.hasSelfPermissions(this, new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION})
                && accountManager.isLocationEnabled()) {
            // if has location perms, show contacts perm request
            return PermissionsContactsFragment.newInstance();
        } else { // if there is no location perm or other reason, return location view
            return PermissionsLocationFragment.newInstance();
        }
    }

    @Override
    public final int getLayoutResId() {
        // layout resource of this screen
        return R.layout.activity_permissions;
    }

    @Override
    public final boolean allowBackPress(boolean alreadyOnBackStack) {
        // While fragments are on the back stack, one is popped and false is returned to consume
        // the press. With an empty stack it returns true so the press proceeds.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            return true;
        }
        return false;
    }

    @Override
    public final void onLocationPermissionGranted() {
        // When contacts permission is already held, the contacts screen is skipped and the
        // all-granted path runs directly. Otherwise the current presenter must implement
        // PermissionsNavigator, or the cast throws ClassCastException.
        if (PermissionUtils.hasSelfPermissions(this, new String[]{Manifest.permission.READ_CONTACTS})) {
            onContactsPermissionGranted();
        } else {
            ((PermissionsNavigator) presenter).showContactsPermission();
        }
    }

    @Override
    public final void onContactsPermissionGranted() {
        // all permissions granted
        if (openMainAfterCheck) {
            navigator.startMain();
            finish();
        } else {
            navigator.startMain();
        }
    }

    @Override
    public final void initData() {

    }

}
