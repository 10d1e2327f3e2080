/*
 * Fragment navigator bound to the camera activity. Its single action passes the approval fragment
 * for the given image URI to the inherited addFragment.
 */
package unnamed;

import android.net.Uri;

import com.fennetec.tracker.ui.camera.CameraActivity;
import com.fennetec.tracker.ui.camera.approve.view.CameraApproveFragment;

import javax.inject.Inject;

public final class CameraNavigator extends FragmentAnimator {

    @Inject
    CameraNavigator(CameraActivity activity) {
        super(activity);
    }

    public final void showApprove(final Uri imageUri) {
        addFragment(CameraApproveFragment.newInstance(imageUri));
    }
}
