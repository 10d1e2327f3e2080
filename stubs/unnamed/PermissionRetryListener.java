// Stand-in for PermissionsDispatcher's PermissionRequest (permissions.dispatcher): a pending
// request that asks Android for the permissions again. The screens call it as retry(), the
// helpers as requestPermission().
package unnamed;

public interface PermissionRetryListener {
    void requestPermission();

    default void retry() {
        requestPermission();
    }
}
