package unnamed;

import android.Manifest;

import com.fennetec.tracker.ui.permissions.contacts.view.PermissionsContactsFragment;

import java.lang.ref.WeakReference;

public final class ContactsPermissionHelper {

	private static final String[] contactsPermissions = new String[]{ Manifest.permission.READ_CONTACTS };

	public static void requestContactsPermission(final PermissionsContactsFragment fragment) {
		// Already granted goes straight to notifyPermissionsGranted. Otherwise the rationale
		// check picks between the denied-path callback and a direct request.
		if (!PermissionUtils.hasSelfPermissions(fragment.getActivity(), contactsPermissions)) {
			if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, contactsPermissions)) {
				fragment.handlePermissionDenied(new ContactsPermissionCallback(fragment));
			} else {
				// Request code 9 must match the check in handlePermissionResult and the retry in
				// ContactsPermissionCallback, or the result is ignored.
				fragment.requestPermissions(contactsPermissions, 9);
			}
		} else {
			fragment.notifyPermissionsGranted();
		}
	}

	public static void handlePermissionResult(final PermissionsContactsFragment fragment, final int requestCode, final int[] grantResults) {
		// Results for any other request code are dropped here.
		if (requestCode == 9) {
			if (PermissionUtils.verifyPermissions(grantResults)) {
				fragment.notifyPermissionsGranted();
			} else {
				if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, contactsPermissions)) {
					fragment.showSettingsDialog();
				} else {
					fragment.showRationaleDialog();
				}
			}
		}
	}

	private static final class ContactsPermissionCallback implements PermissionRequest {
		private final WeakReference<PermissionsContactsFragment> fragmentRef;

		private ContactsPermissionCallback(final PermissionsContactsFragment fragment) {
			// Held weakly so a pending callback does not keep the fragment alive. proceed() does nothing
			// once it is collected.
			this.fragmentRef = new WeakReference<>(fragment);
		}

		@Override
		public void proceed() {
			final PermissionsContactsFragment fragment = this.fragmentRef.get();
			if (fragment == null) {
				return;
			}

			fragment.requestPermissions(contactsPermissions, 9);
		}
	}

}
