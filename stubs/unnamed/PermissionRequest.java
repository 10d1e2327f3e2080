// Stand-in for PermissionsDispatcher's PermissionRequest under another name (SendSmsPermissionHelper
// calls it): a() asks Android for the permissions again.
package unnamed;

public interface PermissionRequest extends enm {
}
