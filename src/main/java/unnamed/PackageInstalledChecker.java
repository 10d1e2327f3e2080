package unnamed;

import android.content.Context;
import android.util.Pair;
import io.reactivex.Observable;

public final class PackageInstalledChecker extends SingleValueObservable<Pair<String, Boolean>> {

    private final String packageName;

    public static Observable<Pair<String, Boolean>> create(String packageName, Context context) {
        return Observable.create(new PackageInstalledChecker(packageName, context));
    }

    private PackageInstalledChecker(String packageName, Context context) {
        super(context);
        this.packageName = packageName;
    }

    /**
     * Never fails for a missing package. The name is paired with the result so that several checks
     * can be told apart.
     */
    @Override
    public final Pair<String, Boolean> load() throws Throwable {
        boolean packageInstalled = this.packageChecker.isPackageInstalled(packageName);
        return new Pair<>(packageName, packageInstalled);
    }
}
