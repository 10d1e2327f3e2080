// Stand-in for PermissionsDispatcher's PermissionRequest: proceed() asks Android for the
// permissions again, and it can be handed on wherever a PermissionRetryListener is taken.
package unnamed;

public interface PermissionRequest extends PermissionRetryListener {
    void proceed();

    @Override
    default void requestPermission() {
        proceed();
    }
}
