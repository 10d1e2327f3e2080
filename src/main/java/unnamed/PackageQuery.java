package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageQuery {

    public PackageManager packageManager;

    public PackageQuery(Context context) {
        this.packageManager = context.getPackageManager();
    }

    /**
     * Returns true if the package manager knows the name. NameNotFoundException maps to false, so
     * a missing package never throws.
     */
    public boolean isPackageInstalled(String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
