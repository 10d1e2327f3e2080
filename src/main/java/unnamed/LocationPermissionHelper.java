/*
 * Drives the runtime request for coarse and fine location on a PermissionsLocationFragment.
 * requestLocationPermission starts the flow, and the fragment must pass its permission results to
 * handlePermissionResult, which acts only on request code 10. Both paths end in
 * checkLocationSettings once every permission is granted. The nested callback lets the fragment's
 * rationale UI resume the request later.
 */
package unnamed;

import android.Manifest;

import com.fennetec.tracker.ui.permissions.location.view.PermissionsLocationFragment;

import java.lang.ref.WeakReference;

public final class LocationPermissionHelper {

	private static final String[] locationPermissions = new String[]{ Manifest.permission.ACCESS_COARSE_LOCATION,
														Manifest.permission.ACCESS_FINE_LOCATION };

	public static void requestLocationPermission(final PermissionsLocationFragment fragment) {
		// If permissions are missing and a rationale should be shown, the fragment gets a callback
		// to invoke after explaining; otherwise the system dialog opens directly.
		if (!PermissionUtils.hasSelfPermissions(fragment.getActivity(), locationPermissions)) {
			if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, locationPermissions)) {
				fragment.handlePermissionDenied(new LocationPermissionCallback(fragment));
			} else {
				fragment.requestPermissions(locationPermissions, 10);
			}
		} else {
			fragment.checkLocationSettings();
		}
	}

	public static void handlePermissionResult(final PermissionsLocationFragment fragment, final int requestCode, final int[] grantResults) {
		if (requestCode == 10) {
			if (PermissionUtils.verifyPermissions(grantResults)) {
				fragment.checkLocationSettings();
			} else {
				// A denial with no rationale to show sends the user to the settings dialog;
				// otherwise the rationale dialog is shown again.
				if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, locationPermissions)) {
					fragment.showSettingsDialog();
				} else {
					fragment.showRationaleDialog();
				}
			}
		}
	}

	private static final class LocationPermissionCallback implements PermissionRequest {
		private final WeakReference<PermissionsLocationFragment> fragmentRef;

		private LocationPermissionCallback(final PermissionsLocationFragment fragment) {
			// Weak reference: proceed() returns silently if the fragment has been collected.
			this.fragmentRef = new WeakReference<>(fragment);
		}

		@Override
		public void proceed() {
			final PermissionsLocationFragment fragment = this.fragmentRef.get();
			if (fragment == null) {
				return;
			}

			fragment.requestPermissions(locationPermissions, 10);
		}
	}

}
