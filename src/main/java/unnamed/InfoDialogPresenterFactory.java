/*
 * Dagger factory that creates a new InfoDialogPresenter on each get(), using the Activity the
 * provider returns at that call.
 */
package unnamed;

import android.app.Activity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class InfoDialogPresenterFactory implements Factory {
    private final Provider<Activity> activityProvider;

    private InfoDialogPresenterFactory(Provider<Activity> provider) {
        this.activityProvider = provider;
    }

    public static InfoDialogPresenterFactory create(Provider<Activity> provider) {
        return new InfoDialogPresenterFactory(provider);
    }

    @Override
    public final Object get() {
        return new InfoDialogPresenter(activityProvider.get());
    }
}
