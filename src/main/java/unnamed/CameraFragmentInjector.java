package unnamed;

import com.fennetec.tracker.ui.camera.camera.view.CameraFragment;

/**
 * Component and Builder pair typed to CameraFragment as injection target.
 */
public abstract class CameraFragmentInjector {

    public interface Component extends ActivityComponent2<CameraFragment> {

        abstract class Builder extends ActivityComponent2.ActivityComponentBuilder<CameraFragment> {
        }
    }
}
