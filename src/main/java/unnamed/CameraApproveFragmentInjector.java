/*
 * Dagger AndroidInjector subcomponent and builder used to inject members into a
 * CameraApproveFragment instance.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.fennetec.tracker.ui.camera.approve.view.CameraApproveFragment;

public abstract class CameraApproveFragmentInjector {

    public interface Component extends AndroidInjector<CameraApproveFragment> {

        abstract class Builder extends AndroidInjector.Builder<CameraApproveFragment> {
        }
    }
}
