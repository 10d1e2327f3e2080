/*
 * Starts the app's top-level screens from one injected Activity. Each method asks the target
 * activity class for its Intent, passing this activity as the context, and launches it. Only the
 * camera is started for a result, so the calling activity receives that result under request code
 * 3531.
 */
package unnamed;

import android.app.Activity;

import com.fennetec.tracker.ui.camera.CameraActivity;
import com.fennetec.tracker.ui.contacts.ContactsActivity;
import com.fennetec.tracker.ui.license.LicenceActivity;
import com.fennetec.tracker.ui.login.greet.LoginGreetActivity;
import com.fennetec.tracker.ui.main.MainActivity;
import com.fennetec.tracker.ui.permissions.PermissionsActivity;

import javax.inject.Inject;

public final class ActivityNavigator {

    public final Activity activity;

    @Inject
    ActivityNavigator(Activity activity){
        this.activity = activity;
    }

    public final void startLoginGreet() {
        activity.startActivity(LoginGreetActivity.createIntent(activity));
    }

    public final void startPermissions() {
        activity.startActivity(PermissionsActivity.createIntent(activity));
    }

    public final void startPermissionsGranted() {
        // Uses the createIntentOpeningMain variant with true, unlike startPermissions, which uses
        // the plain createIntent.
        activity.startActivity(PermissionsActivity.createIntentOpeningMain(true, activity));
    }

    public final void startLicence(LicenceType licenceType) {
        activity.startActivity(LicenceActivity.createIntent(licenceType, activity));
    }

    public final void startContacts() {
        activity.startActivity(ContactsActivity.createIntent(activity));
    }

    public final void startMain() {
        activity.startActivity(MainActivity.createHomeIntent(activity));
    }

    public final void startCamera(boolean newPhoto) {
        // The request code 3531 must match the check in the caller's onActivityResult, or the
        // camera's result is not recognised.
        activity.startActivityForResult(CameraActivity.createIntent(newPhoto, activity), 3531);
    }
}
