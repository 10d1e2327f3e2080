/*
 * Dagger factory that creates a new ErrorDialogPresenter on each get(), using the Activity the
 * provider returns at that call.
 */
package unnamed;

import android.app.Activity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ErrorDialogPresenterFactory implements Factory {
    private final Provider<Activity> activityProvider;

    private ErrorDialogPresenterFactory(Provider<Activity> provider) {
        this.activityProvider = provider;
    }

    public static ErrorDialogPresenterFactory create(Provider<Activity> provider) {
        return new ErrorDialogPresenterFactory(provider);
    }

    @Override
    public final Object get() {
        return new ErrorDialogPresenter(activityProvider.get());
    }
}
