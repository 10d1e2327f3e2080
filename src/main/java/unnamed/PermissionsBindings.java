package unnamed;

import com.fennetec.tracker.ui.permissions.PermissionsActivity;

public abstract class PermissionsBindings {

  /**
   * Activity component for PermissionsActivity, created through the nested builder type.
   */
  public interface PermissionsComponent extends ActivityComponent<PermissionsActivity> {

    abstract class PermissionsComponentBuilder extends ActivityComponent.ActivityComponentBuilder<PermissionsActivity> { }
  }
}
