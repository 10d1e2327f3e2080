/*
 * Dagger Android injector declarations for PermissionsContactsFragment: a subcomponent interface
 * and its builder, neither with members of its own.
 */
package unnamed;

import com.fennetec.tracker.ui.permissions.contacts.view.PermissionsContactsFragment;
import dagger.android.AndroidInjector;

public abstract class PermissionsContactsModule {
    public interface PermissionsContactsSubcomponent extends AndroidInjector<PermissionsContactsFragment> {
        abstract class PermissionsContactsSubcomponentBuilder extends AndroidInjector.Builder<PermissionsContactsFragment> {}
    }
}
