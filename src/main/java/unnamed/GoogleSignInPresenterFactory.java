package unnamed;

import android.app.Activity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GoogleSignInPresenterFactory implements Factory<GoogleSignInPresenter> {

    private final Provider<Activity> activityProvider;

    private GoogleSignInPresenterFactory(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public final GoogleSignInPresenter get() {
        return new GoogleSignInPresenter(activityProvider.get());
    }

    public static GoogleSignInPresenterFactory create(Provider<Activity> activityProvider) {
        return new GoogleSignInPresenterFactory(activityProvider);
    }
}
