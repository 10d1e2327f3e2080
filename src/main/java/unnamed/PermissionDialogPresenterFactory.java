/*
 * Dagger factory that creates a new PermissionDialogPresenter on each get(). It reads the
 * StringResolver provider first and then the Activity provider, passing both to the constructor in
 * that order.
 */
package unnamed;

import android.app.Activity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PermissionDialogPresenterFactory implements Factory {
    private final Provider<StringResolver> resourcesProvider;
    private final Provider<Activity> activityProvider;

    private PermissionDialogPresenterFactory(Provider<StringResolver> resources, Provider<Activity> activity) {
        this.resourcesProvider = resources;
        this.activityProvider = activity;
    }

    public static PermissionDialogPresenterFactory create(Provider<StringResolver> resources, Provider<Activity> activity) {
        return new PermissionDialogPresenterFactory(resources, activity);
    }

    @Override
    public final Object get() {
        // Both providers are asked on every call, so each presenter gets the current values and
        // not values cached by the factory.
        StringResolver resources = resourcesProvider.get();
        Activity activity = activityProvider.get();
        return new PermissionDialogPresenter(resources, activity);
    }
}
