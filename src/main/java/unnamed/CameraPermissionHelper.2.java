package unnamed;

import android.Manifest;

import com.fennetec.tracker.ui.main.profile.edit.view.MainProfileEditFragment;

public final class CameraPermissionHelper {
    /**
     * Must not clash with other request codes handled by the same fragment.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 8;
    private static final String[] CAMERA_PERMISSIONS = new String[]{Manifest.permission.CAMERA};

    public static void requestCameraPermission(MainProfileEditFragment activity) {
        if (!enn.a(activity.getActivity(), CAMERA_PERMISSIONS)) {
            activity.requestPermissions(CAMERA_PERMISSIONS, REQUEST_CAMERA_PERMISSION);
        } else {
            activity.openAvatarPicker();
        }
    }

    public static void onRequestPermissionsResult(MainProfileEditFragment activity, int requestCode,
            int[] grantResults) {
        // Results for any other request code are ignored.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (enn.a(grantResults)) {
                activity.openAvatarPicker();
            } else {
                enn.a(activity,
                        CAMERA_PERMISSIONS);
            }
        }
    }
}
