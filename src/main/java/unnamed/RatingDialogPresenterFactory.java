/*
 * Dagger factory that creates a new RatingDialogPresenter on each get(), using the Activity the
 * provider returns at that call.
 */
package unnamed;

import android.app.Activity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RatingDialogPresenterFactory implements Factory {
    private final Provider<Activity> activityProvider;

    private RatingDialogPresenterFactory(Provider<Activity> provider) {
        this.activityProvider = provider;
    }

    public static RatingDialogPresenterFactory create(Provider<Activity> provider) {
        return new RatingDialogPresenterFactory(provider);
    }

    @Override
    public final Object get() {
        return new RatingDialogPresenter(activityProvider.get());
    }
}
