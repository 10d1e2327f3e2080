package unnamed;

import com.fennetec.tracker.App;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AddressGeocoderFactory implements Factory<AddressGeocoder> {

    private final Provider<App> appProvider;

    private AddressGeocoderFactory(Provider<App> appProvider) {
        this.appProvider = appProvider;
    }

    @Override
    public final AddressGeocoder get() {
        return new AddressGeocoder(appProvider.get());
    }

    public static AddressGeocoderFactory create(Provider<App> appProvider) {
        return new AddressGeocoderFactory(appProvider);
    }
}
