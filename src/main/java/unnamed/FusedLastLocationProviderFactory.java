package unnamed;

import com.fennetec.tracker.App;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class FusedLastLocationProviderFactory implements Factory<FusedLastLocationProvider> {

    private final Provider<App> appProvider;

    private FusedLastLocationProviderFactory(Provider<App> appProvider) {
        this.appProvider = appProvider;
    }

    @Override
    public final FusedLastLocationProvider get() {
        return new FusedLastLocationProvider(appProvider.get());
    }

    public static FusedLastLocationProviderFactory create(Provider<App> appProvider) {
        return new FusedLastLocationProviderFactory(appProvider);
    }
}
