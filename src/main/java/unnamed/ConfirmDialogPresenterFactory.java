/*
 * Dagger factory that builds a new ConfirmDialogPresenter on every get() call.
 */
package unnamed;

import android.app.Activity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConfirmDialogPresenterFactory implements Factory {
    private final Provider<Activity> activityProvider;

    private ConfirmDialogPresenterFactory(Provider<Activity> provider) {
        this.activityProvider = provider;
    }

    public static ConfirmDialogPresenterFactory create(Provider<Activity> provider) {
        return new ConfirmDialogPresenterFactory(provider);
    }

    @Override
    public final Object get() {
        // The provider is asked on each call, so every presenter wraps the Activity the provider
        // yields at that moment.
        Activity activity = activityProvider.get();
        return new ConfirmDialogPresenter(activity);
    }
}
