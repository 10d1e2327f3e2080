package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import io.reactivex.Observable;

public final class AppInfoLoader extends SingleValueObservable<InstalledAppInfo> {

    private final String packageName;

    public static Observable<InstalledAppInfo> create(String packageName, Context context) {
        return Observable.create(new AppInfoLoader(packageName, context));
    }

    private AppInfoLoader(String packageName, Context context) {
        super(context);
        this.packageName = packageName;
    }

    /**
     * For a missing package, getApplicationInfo throws NameNotFoundException, which reaches the
     * emitter as an error. The label must be a String, or the cast throws.
     */
    @Override
    public final InstalledAppInfo load() throws Throwable {
        PackageQuery packageChecker = this.packageChecker;
        String packageName = this.packageName;

        ApplicationInfo info = packageChecker.packageManager.getApplicationInfo(packageName, 0);
        String appName = (String) packageChecker.packageManager.getApplicationLabel(info);
        Drawable icon = packageChecker.packageManager.getApplicationIcon(info);

        return new InstalledAppInfo(packageName, appName, icon);
    }
}
