/*
 * Dagger factory that creates a new WarningDialogPresenter on each get(), using the Activity the
 * provider returns at that call.
 */
package unnamed;

import android.app.Activity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class WarningDialogPresenterFactory implements Factory {
    private final Provider<Activity> activityProvider;

    private WarningDialogPresenterFactory(Provider<Activity> provider) {
        this.activityProvider = provider;
    }

    public static WarningDialogPresenterFactory create(Provider<Activity> provider) {
        return new WarningDialogPresenterFactory(provider);
    }

    @Override
    public final Object get() {
        return new WarningDialogPresenter(activityProvider.get());
    }
}
