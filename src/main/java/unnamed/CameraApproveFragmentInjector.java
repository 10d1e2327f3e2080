package unnamed;

import com.fennetec.tracker.ui.camera.approve.view.CameraApproveFragment;

/**
 * Component and Builder pair typed to CameraApproveFragment as injection target.
 */
public abstract class CameraApproveFragmentInjector {

    public interface Component extends ActivityComponent2<CameraApproveFragment> {

        abstract class Builder extends ActivityComponent2.ActivityComponentBuilder<CameraApproveFragment> {
        }
    }
}
