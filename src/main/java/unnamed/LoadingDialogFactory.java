/*
 * Dagger factory that creates a new LoadingDialog on each get() from the provider's current
 * Activity. Unlike the factories beside it, it builds a dialog directly rather than a presenter.
 */
package unnamed;

import android.app.Activity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LoadingDialogFactory implements Factory {
    private final Provider<Activity> activityProvider;

    private LoadingDialogFactory(Provider<Activity> provider) {
        this.activityProvider = provider;
    }

    public static LoadingDialogFactory create(Provider<Activity> provider) {
        return new LoadingDialogFactory(provider);
    }

    @Override
    public final Object get() {
        return new LoadingDialog(activityProvider.get());
    }
}
