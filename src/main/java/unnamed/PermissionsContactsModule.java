package unnamed;

import com.fennetec.tracker.ui.permissions.contacts.view.PermissionsContactsFragment;

/**
 * Declares the subcomponent and builder types for PermissionsContactsFragment. It has no members.
 */
public abstract class PermissionsContactsModule {
    public interface PermissionsContactsSubcomponent extends dai<PermissionsContactsFragment> {
        abstract class PermissionsContactsSubcomponentBuilder extends dai.a<PermissionsContactsFragment> {}
    }
}
