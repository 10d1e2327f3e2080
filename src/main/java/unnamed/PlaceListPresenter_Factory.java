/*
 * Dagger Factory for PlaceListPresenterImpl. It keeps one Provider per constructor argument, and
 * get() draws from each in constructor order, so every call creates a new presenter. The private
 * constructor leaves the static create method as the way to build a factory.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PlaceListPresenter_Factory implements Factory {
  private final Provider<StringResolver> resourcesProvider;

  private final Provider<PlaceRepository> placeRepositoryProvider;

  private final Provider<PlaceApi> placeServiceProvider;

  /**
   * Supplies the AddressGeocoder argument.
   */
  private final Provider<AddressGeocoder> schedulerProvider;

  private final Provider<MemberStore> sessionProvider;

  private final Provider<PlaceListView> viewProvider;

  private PlaceListPresenter_Factory(
      Provider<StringResolver> resourcesProvider,
      Provider<PlaceRepository> placeRepositoryProvider,
      Provider<PlaceApi> placeServiceProvider,
      Provider<AddressGeocoder> schedulerProvider,
      Provider<MemberStore> sessionProvider,
      Provider<PlaceListView> viewProvider) {
    this.resourcesProvider = resourcesProvider;
    this.placeRepositoryProvider = placeRepositoryProvider;
    this.placeServiceProvider = placeServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.sessionProvider = sessionProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public final Object get() {
    // Providers are queried on every call, so sharing of arguments depends on them.
    return new PlaceListPresenterImpl(
        resourcesProvider.get(),
        placeRepositoryProvider.get(),
        placeServiceProvider.get(),
        schedulerProvider.get(),
        sessionProvider.get(),
        viewProvider.get());
  }

  public static PlaceListPresenter_Factory create(
      Provider<StringResolver> resourcesProvider,
      Provider<PlaceRepository> placeRepositoryProvider,
      Provider<PlaceApi> placeServiceProvider,
      Provider<AddressGeocoder> schedulerProvider,
      Provider<MemberStore> sessionProvider,
      Provider<PlaceListView> viewProvider) {
    // Only forwards its arguments in the order the constructor assigns them.
    return new PlaceListPresenter_Factory(
        resourcesProvider,
        placeRepositoryProvider,
        placeServiceProvider,
        schedulerProvider,
        sessionProvider,
        viewProvider);
  }
}
