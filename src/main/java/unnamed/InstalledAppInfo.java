package unnamed;

import android.graphics.drawable.Drawable;

/**
 * An installed app as the package manager reports it: its package, label and icon.
 */
public final class InstalledAppInfo {
    public final String packageName;
    public final String title;
    public final Drawable icon;

    public InstalledAppInfo(String packageName, String title, Drawable icon) {
        this.packageName = packageName;
        this.title = title;
        this.icon = icon;
    }

    @Override
    public String toString() {
        return "InstalledAppInfo{packageName='" + packageName + "', title='" + title + "'}";
    }
}
