/*
 * Dagger AndroidInjector subcomponent and builder used to inject members into a CameraFragment
 * instance.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.fennetec.tracker.ui.camera.camera.view.CameraFragment;

public abstract class CameraFragmentInjector {

    public interface Component extends AndroidInjector<CameraFragment> {

        abstract class Builder extends AndroidInjector.Builder<CameraFragment> {
        }
    }
}
