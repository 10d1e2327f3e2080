// Stand-in for PermissionsDispatcher's GrantableRequest under another name (SendSmsPermissionHelper
// calls it): a() asks again, b() carries on the held-back action once the permission is granted.
package unnamed;

public interface GrantableRequest extends PermissionRequest {
    void b();
}
