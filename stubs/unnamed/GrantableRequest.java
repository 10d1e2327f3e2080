// Stand-in for PermissionsDispatcher's GrantableRequest: proceed() asks again, grant() carries on
// the held-back action once the permission is granted.
package unnamed;

public interface GrantableRequest extends PermissionRequest {
    void grant();
}
