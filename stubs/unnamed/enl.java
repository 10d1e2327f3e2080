// Stand-in for PermissionsDispatcher's GrantableRequest under its scrambled name: a() asks again,
// b() carries on the held-back action once the permission is granted.
package unnamed;

public interface enl extends enm {
    void b();
}
