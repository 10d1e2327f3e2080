// Stand-in for PermissionsDispatcher's PermissionUtils under another name (MainCircleSettingsFragment
// calls it): it hands on to PermissionUtils.
package unnamed;

import android.content.Context;

public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return PermissionUtils.hasSelfPermissions(context, permissions);
    }
}
