/*
 * Dagger Android injector declarations for PermissionsLocationFragment: a subcomponent interface
 * and its builder, neither with members of its own.
 */
package unnamed;

import com.fennetec.tracker.ui.permissions.location.view.PermissionsLocationFragment;
import dagger.android.AndroidInjector;

public abstract  class PermissionsLocationModule {
    public interface PermissionsLocationSubcomponent extends AndroidInjector<PermissionsLocationFragment>  {
        abstract class PermissionsLocationSubcomponentBuilder extends AndroidInjector.Builder<PermissionsLocationFragment> {}
    }
}
