/*
 * Dagger Factory for PlaceEditPresenterImpl. It keeps one Provider per constructor argument, and
 * get() draws a value from each and passes them in constructor order, so every call yields a new
 * presenter. Callers obtain a factory through the static create method because the constructor is
 * private.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PlaceEditPresenter_Factory implements Factory {
  private final Provider<PlaceRepository> placeRepositoryProvider;

  private final Provider<FusedLastLocationProvider> locationProviderProvider;

  private final Provider<UserProfileStore> screenDataProvider;

  /**
   * Supplies the AddressGeocoder argument.
   */
  private final Provider<AddressGeocoder> schedulerProvider;

  private final Provider<PlaceApi> placeServiceProvider;

  private final Provider<MemberStore> sessionProvider;

  private final Provider<PlaceEditView> viewProvider;

  private PlaceEditPresenter_Factory(
      Provider<PlaceRepository> placeRepositoryProvider,
      Provider<FusedLastLocationProvider> locationProviderProvider,
      Provider<UserProfileStore> screenDataProvider,
      Provider<AddressGeocoder> schedulerProvider,
      Provider<PlaceApi> placeServiceProvider,
      Provider<MemberStore> sessionProvider,
      Provider<PlaceEditView> viewProvider) {
    this.placeRepositoryProvider = placeRepositoryProvider;
    this.locationProviderProvider = locationProviderProvider;
    this.screenDataProvider = screenDataProvider;
    this.schedulerProvider = schedulerProvider;
    this.placeServiceProvider = placeServiceProvider;
    this.sessionProvider = sessionProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public final Object get() {
    // Every provider is queried on each call, so whether arguments are shared between presenters
    // depends on the providers themselves.
    return new PlaceEditPresenterImpl(
        placeRepositoryProvider.get(),
        locationProviderProvider.get(),
        screenDataProvider.get(),
        schedulerProvider.get(),
        placeServiceProvider.get(),
        sessionProvider.get(),
        viewProvider.get());
  }

  /**
   * Only forwards its arguments to the private constructor; the order must match the field
   * assignments above.
   */
  public static PlaceEditPresenter_Factory create(
      Provider<PlaceRepository> placeRepositoryProvider,
      Provider<FusedLastLocationProvider> locationProviderProvider,
      Provider<UserProfileStore> screenDataProvider,
      Provider<AddressGeocoder> schedulerProvider,
      Provider<PlaceApi> placeServiceProvider,
      Provider<MemberStore> sessionProvider,
      Provider<PlaceEditView> viewProvider) {
    return new PlaceEditPresenter_Factory(
        placeRepositoryProvider,
        locationProviderProvider,
        screenDataProvider,
        schedulerProvider,
        placeServiceProvider,
        sessionProvider,
        viewProvider);
  }
}
