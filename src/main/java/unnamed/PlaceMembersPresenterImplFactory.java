/*
 * Dagger factory holding seven providers, one per PlaceMembersPresenterImpl constructor parameter.
 * The constructor is private, so create is the only way to obtain a factory. The MemberStore
 * provider is stored as schedulerProvider and the UserProfileStore provider as settingsProvider.
 * Their values reach the presenter's memberStore and userProfileStore parameters.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new PlaceMembersPresenterImpl on each get(), with a fresh value from every provider.
 */
public final class PlaceMembersPresenterImplFactory implements Factory {
  private final Provider<UserSession> sessionProvider;

  private final Provider<PlaceApi> placeServiceProvider;

  private final Provider<AddressGeocoder> geocoderProvider;

  private final Provider<PlaceRepository> placeStoreProvider;

  private final Provider<UserProfileStore> settingsProvider;

  private final Provider<MemberStore> schedulerProvider;

  private final Provider<PlaceMembersView> viewProvider;

  private PlaceMembersPresenterImplFactory(
      Provider<UserSession> sessionProvider,
      Provider<PlaceApi> placeServiceProvider,
      Provider<AddressGeocoder> geocoderProvider,
      Provider<PlaceRepository> placeStoreProvider,
      Provider<UserProfileStore> settingsProvider,
      Provider<MemberStore> schedulerProvider,
      Provider<PlaceMembersView> viewProvider) {
    this.sessionProvider = sessionProvider;
    this.placeServiceProvider = placeServiceProvider;
    this.geocoderProvider = geocoderProvider;
    this.placeStoreProvider = placeStoreProvider;
    this.settingsProvider = settingsProvider;
    this.schedulerProvider = schedulerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public Object get() {
    // Order follows the presenter constructor: session, place API, geocoder, place repository,
    // profile store, member store, view.
    return new PlaceMembersPresenterImpl(
        sessionProvider.get(),
        placeServiceProvider.get(),
        geocoderProvider.get(),
        placeStoreProvider.get(),
        settingsProvider.get(),
        schedulerProvider.get(),
        viewProvider.get());
  }

  /**
   * Only forwards the providers to the private constructor.
   */
  public static PlaceMembersPresenterImplFactory create(
      Provider<UserSession> sessionProvider,
      Provider<PlaceApi> placeServiceProvider,
      Provider<AddressGeocoder> geocoderProvider,
      Provider<PlaceRepository> placeStoreProvider,
      Provider<UserProfileStore> settingsProvider,
      Provider<MemberStore> schedulerProvider,
      Provider<PlaceMembersView> viewProvider) {
    return new PlaceMembersPresenterImplFactory(
        sessionProvider,
        placeServiceProvider,
        geocoderProvider,
        placeStoreProvider,
        settingsProvider,
        schedulerProvider,
        viewProvider);
  }
}
