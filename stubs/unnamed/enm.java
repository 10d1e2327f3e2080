// Stand-in for PermissionsDispatcher's PermissionRequest under its scrambled name: a() asks again,
// and it can be handed on wherever a PermissionRetryListener is taken.
package unnamed;

public interface enm extends PermissionRetryListener {
    void a();

    @Override
    default void requestPermission() {
        a();
    }
}
