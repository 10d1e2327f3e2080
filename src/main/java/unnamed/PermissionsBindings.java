/*
 * Declares the Dagger Android injector component for PermissionsActivity together with its builder
 * type, nested inside an abstract holder class.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.fennetec.tracker.ui.permissions.PermissionsActivity;

public abstract class PermissionsBindings {

  public interface PermissionsComponent extends AndroidInjector<PermissionsActivity> {

    abstract class PermissionsComponentBuilder extends AndroidInjector.Builder<PermissionsActivity> { }
  }
}
