/*
 * Dagger factory that creates a new ProgressDialogPresenter on each get(), using the Activity the
 * provider returns at that call.
 */
package unnamed;

import android.app.Activity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ProgressDialogPresenterFactory implements Factory {
    private final Provider<Activity> activityProvider;

    private ProgressDialogPresenterFactory(Provider<Activity> provider) {
        this.activityProvider = provider;
    }

    public static ProgressDialogPresenterFactory create(Provider<Activity> provider) {

        return new ProgressDialogPresenterFactory(provider);
    }

    @Override
    public final Object get() {
        return new ProgressDialogPresenter(activityProvider.get());
    }
}
