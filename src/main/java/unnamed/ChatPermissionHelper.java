/*
 * Routes runtime permissions for ChatFragment. Camera access uses request code 3, and goBack is
 * called once the permission is held, either at once or after a grant. Audio access uses code 4
 * and asks only when the permission is missing. A grant for audio triggers nothing further.
 * onRequestPermissionsResult switches on the request code and ignores any code it does not list.
 */
package unnamed;

import android.Manifest;

import com.fennetec.tracker.ui.chat.chat.view.ChatFragment;

public final class ChatPermissionHelper {

    private static final String[] RECORD_AUDIO_PERMISSIONS;

    static {
        RECORD_AUDIO_PERMISSIONS = new String[]{Manifest.permission.RECORD_AUDIO};
    }

    private static final String[] CAMERA_PERMISSIONS;

    static {
        CAMERA_PERMISSIONS = new String[]{Manifest.permission.CAMERA};
    }

    private static final String[] AUDIO_PERMISSIONS;

    static {
        AUDIO_PERMISSIONS = new String[]{Manifest.permission.RECORD_AUDIO};
    }

    public static void requestCamera(ChatFragment fragment) {

        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), CAMERA_PERMISSIONS)) {
            fragment.goBack();
        } else {
            fragment.requestPermissions(CAMERA_PERMISSIONS, 3);
        }
    }

    public static void requestAudio(ChatFragment fragment) {
        if (!PermissionUtils.hasSelfPermissions(fragment.getActivity(), AUDIO_PERMISSIONS)) {
            fragment.requestPermissions(AUDIO_PERMISSIONS, 4);
        }
    }

    public static void onRequestPermissionsResult(ChatFragment fragment, int requestCode, int[] grantResults) {

        // Code 3 must match requestCamera and code 4 must match requestAudio. If one literal
        // changes without the other, the result falls into no case and is ignored.
        switch (requestCode) {
            case 3:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.goBack();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, CAMERA_PERMISSIONS)) {

                }
                break;
            case 4:
                if (!PermissionUtils.verifyPermissions(grantResults)) {
                    PermissionUtils.shouldShowRequestPermissionRationale(fragment, AUDIO_PERMISSIONS);
                }
                break;
            case 2:
                if (!PermissionUtils.verifyPermissions(grantResults) && !PermissionUtils.shouldShowRequestPermissionRationale(fragment, RECORD_AUDIO_PERMISSIONS)) {
                    return;
                }
                break;
        }
    }
}
