package unnamed;

import com.fennetec.tracker.App;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ActivityTransitionManagerFactory implements Factory<ActivityTransitionManager> {

    private final Provider<App> appProvider;

    private ActivityTransitionManagerFactory(Provider<App> appProvider) {
        this.appProvider = appProvider;
    }

    @Override
    public final ActivityTransitionManager get() {
        return new ActivityTransitionManager(appProvider.get());
    }

    public static ActivityTransitionManagerFactory create(Provider<App> appProvider) {
        return new ActivityTransitionManagerFactory(appProvider);
    }
}
