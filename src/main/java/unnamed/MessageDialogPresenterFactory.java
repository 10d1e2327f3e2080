/*
 * Dagger factory that creates a new MessageDialogPresenter on each get(), using the Activity the
 * provider returns at that call.
 */
package unnamed;

import android.app.Activity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MessageDialogPresenterFactory implements Factory {
    private final Provider<Activity> activityProvider;

    private MessageDialogPresenterFactory(Provider<Activity> provider) {
        this.activityProvider = provider;
    }

    public static MessageDialogPresenterFactory create(Provider<Activity> provider) {
        return new MessageDialogPresenterFactory(provider);
    }

    @Override
    public final Object get() {
        return new MessageDialogPresenter(activityProvider.get());
    }
}
