package unnamed;

import com.fennetec.tracker.App;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SensorDataProviderFactory implements Factory<SensorDataProvider> {

    private final Provider<App> appProvider;

    private SensorDataProviderFactory(Provider<App> appProvider) {
        this.appProvider = appProvider;
    }

    @Override
    public final SensorDataProvider get() {
        return new SensorDataProvider(appProvider.get());
    }

    public static SensorDataProviderFactory create(Provider<App> appProvider) {
        return new SensorDataProviderFactory(appProvider);
    }
}
