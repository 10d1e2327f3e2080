package unnamed;

import com.fennetec.tracker.ui.permissions.location.view.PermissionsLocationFragment;

/**
 * Declares the subcomponent and builder types for PermissionsLocationFragment. It has no members.
 */
public abstract  class PermissionsLocationModule {
    public interface PermissionsLocationSubcomponent extends dai<PermissionsLocationFragment>  {
        abstract class PermissionsLocationSubcomponentBuilder extends dai.a<PermissionsLocationFragment> {}
    }
}
