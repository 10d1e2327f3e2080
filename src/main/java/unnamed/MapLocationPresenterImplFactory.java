/*
 * Dagger factory that builds a new map-location presenter from six providers on every get call,
 * with no caching.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MapLocationPresenterImplFactory implements Factory {

  /**
   * Providers are stored in the presenter constructor's order: user service, geocoder, location
   * stream, profile store, member store, view.
   */
  private final Provider<UserRepository> circleServiceProvider;

  private final Provider<AddressGeocoder> geocodeServiceProvider;

  private final Provider<LocationUpdatesProvider> locationSourceProvider;

  private final Provider<UserProfileStore> dataSourceProvider;

  private final Provider<MemberStore> sessionProvider;

  private final Provider<MapLocationView> viewProvider;

  private MapLocationPresenterImplFactory(
      Provider<UserRepository> circleServiceProvider,
      Provider<AddressGeocoder> geocodeServiceProvider,
      Provider<LocationUpdatesProvider> locationSourceProvider,
      Provider<UserProfileStore> dataSourceProvider,
      Provider<MemberStore> sessionProvider,
      Provider<MapLocationView> viewProvider) {
    this.circleServiceProvider = circleServiceProvider;
    this.geocodeServiceProvider = geocodeServiceProvider;
    this.locationSourceProvider = locationSourceProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.sessionProvider = sessionProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Static entry point, since the constructor is private; the six providers are kept as given.
   */
  public static MapLocationPresenterImplFactory create(
      Provider<UserRepository> circleServiceProvider,
      Provider<AddressGeocoder> geocodeServiceProvider,
      Provider<LocationUpdatesProvider> locationSourceProvider,
      Provider<UserProfileStore> dataSourceProvider,
      Provider<MemberStore> sessionProvider,
      Provider<MapLocationView> viewProvider) {
    return new MapLocationPresenterImplFactory(circleServiceProvider, geocodeServiceProvider, locationSourceProvider, dataSourceProvider, sessionProvider, viewProvider);
  }

  @Override
  public final Object get() {
    // Each provider is asked exactly once per call and the values are passed positionally, so this
    // order must keep matching the constructor.
    return new MapLocationPresenterImpl(
        circleServiceProvider.get(),
        geocodeServiceProvider.get(),
        locationSourceProvider.get(),
        dataSourceProvider.get(),
        sessionProvider.get(),
        viewProvider.get());
  }
}
