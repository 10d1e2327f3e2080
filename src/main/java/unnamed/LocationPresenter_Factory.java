/*
 * Dagger factory that holds one Provider per LocationPresenter constructor argument and builds a
 * new presenter on each get call. The constructor is private, so instances come only from create,
 * which passes the six providers straight through. The presenter subscribes to its location
 * sources and requests the last location in its constructor, so each get call starts that work
 * again for the new instance.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LocationPresenter_Factory implements Factory {
    private final Provider<AddressGeocoder> placesRepositoryProvider;

    private final Provider<UserRepository> nearbyServiceProvider;

    private final Provider<FusedLastLocationProvider> locationSourceProvider;

    private final Provider<LocationUpdatesProvider> secondaryLocationSourceProvider;

    private final Provider<MemberStore> memberStoreProvider;

    private final Provider<LocationView> viewProvider;

    private LocationPresenter_Factory(Provider<AddressGeocoder> placesRepositoryProvider, Provider<UserRepository> nearbyServiceProvider, Provider<FusedLastLocationProvider> locationSourceProvider, Provider<LocationUpdatesProvider> secondaryLocationSourceProvider, Provider<MemberStore> memberStoreProvider, Provider<LocationView> viewProvider) {
        this.placesRepositoryProvider = placesRepositoryProvider;
        this.nearbyServiceProvider = nearbyServiceProvider;
        this.locationSourceProvider = locationSourceProvider;
        this.secondaryLocationSourceProvider = secondaryLocationSourceProvider;
        this.memberStoreProvider = memberStoreProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public final Object get() {
        // Each provider's get is called in constructor order: geocoder, user repository, fused
        // last-location source, update source, member store, then the view.
        return new LocationPresenter(placesRepositoryProvider.get(), nearbyServiceProvider.get(), locationSourceProvider.get(), secondaryLocationSourceProvider.get(), memberStoreProvider.get(), viewProvider.get());
    }

    public static LocationPresenter_Factory create(Provider<AddressGeocoder> placesRepositoryProvider, Provider<UserRepository> nearbyServiceProvider, Provider<FusedLastLocationProvider> locationSourceProvider, Provider<LocationUpdatesProvider> secondaryLocationSourceProvider, Provider<MemberStore> memberStoreProvider, Provider<LocationView> viewProvider) {
        return new LocationPresenter_Factory(placesRepositoryProvider, nearbyServiceProvider, locationSourceProvider, secondaryLocationSourceProvider, memberStoreProvider, viewProvider);
    }
}
