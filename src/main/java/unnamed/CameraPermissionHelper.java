/*
 * Routes runtime permissions for two screens. CameraFragment asks for camera access with request
 * code 0 and then opens the camera, and asks for storage read access with code 1 and then opens
 * the photo picker. MainProfileEditFragment asks for camera access with code 8 and then opens the
 * avatar picker. Each request method acts at once when the permission is already held and
 * otherwise asks for it. The matching onRequestPermissionsResult performs the same action once
 * PermissionUtils.verifyPermissions accepts the grant results.
 */
package unnamed;

import android.Manifest;

import com.fennetec.tracker.ui.camera.camera.view.CameraFragment;
import com.fennetec.tracker.ui.main.profile.edit.view.MainProfileEditFragment;

public final class CameraPermissionHelper {
    /**
     * Only the profile-edit path uses this constant. The camera-fragment path passes the literals
     * 0 and 1, and its result handler switches on those same literals.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 8;

    private static final String[] CAMERA_PERMISSIONS;

    static {
        CAMERA_PERMISSIONS = new String[]{Manifest.permission.CAMERA};
    }

    private static final String[] STORAGE_PERMISSIONS;

    static {
        STORAGE_PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    public static void requestCamera(CameraFragment fragment) {

        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), CAMERA_PERMISSIONS)) {
            fragment.startCamera();
        } else {
            fragment.requestPermissions(CAMERA_PERMISSIONS, 0);
        }
    }

    public static void requestStorage(CameraFragment fragment) {

        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), STORAGE_PERMISSIONS)) {
            fragment.openPhotoPicker();
        } else {
            fragment.requestPermissions(STORAGE_PERMISSIONS, 1);
        }
    }

    /**
     * Codes other than 0 and 1 match no case and are ignored, so results for the fragment's other
     * requests pass through untouched.
     */
    public static void onRequestPermissionsResult(CameraFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 0:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.startCamera();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, CAMERA_PERMISSIONS)) {

                }
                break;
            case 1:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.openPhotoPicker();
                } else {
                    PermissionUtils.shouldShowRequestPermissionRationale(fragment, STORAGE_PERMISSIONS);
                }
                break;
        }
    }

    public static void requestCameraPermission(MainProfileEditFragment activity) {
        if (!PermissionUtils.hasSelfPermissions(activity.getActivity(), CAMERA_PERMISSIONS)) {
            activity.requestPermissions(CAMERA_PERMISSIONS, REQUEST_CAMERA_PERMISSION);
        } else {
            activity.openAvatarPicker();
        }
    }

    /**
     * Only code 8 is handled here; results for any other code are ignored.
     */
    public static void onRequestPermissionsResult(MainProfileEditFragment activity, int requestCode,
            int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.openAvatarPicker();
            } else {
                PermissionUtils.shouldShowRequestPermissionRationale(activity,
                        CAMERA_PERMISSIONS);
            }
        }
    }
}
