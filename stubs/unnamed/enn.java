// Stand-in for PermissionsDispatcher's PermissionUtils under its scrambled name, with its scrambled
// member names: a(Context, ..) hasSelfPermissions, a(Fragment, ..)
// shouldShowRequestPermissionRationale, a(int...) verifyPermissions. It hands on to PermissionUtils.
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;

public final class enn {
    private enn() {
    }

    public static boolean a(Context context, String... permissions) {
        return PermissionUtils.hasSelfPermissions(context, permissions);
    }

    public static boolean a(Fragment fragment, String... permissions) {
        return PermissionUtils.shouldShowRequestPermissionRationale(fragment, permissions);
    }

    public static boolean a(int... grantResults) {
        return PermissionUtils.verifyPermissions(grantResults);
    }
}
