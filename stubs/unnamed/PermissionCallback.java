// Stand-in for PermissionsDispatcher's GrantableRequest: a PermissionRetryListener that also
// carries on the held-back action once the permission is granted.
package unnamed;

public interface PermissionCallback extends PermissionRetryListener {
    void onPermissionGranted();
}
