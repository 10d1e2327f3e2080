package unnamed;

import com.fennetec.tracker.App;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LocationUpdatesProviderFactory implements Factory<LocationUpdatesProvider> {

    private final Provider<App> appProvider;

    private LocationUpdatesProviderFactory(Provider<App> appProvider) {
        this.appProvider = appProvider;
    }

    @Override
    public final LocationUpdatesProvider get() {
        return new LocationUpdatesProvider(appProvider.get());
    }

    public static LocationUpdatesProviderFactory create(Provider<App> appProvider) {
        return new LocationUpdatesProviderFactory(appProvider);
    }
}
