/*
 * Dagger factory whose get call builds a TrackPageIndexPresenter from the user profile store,
 * member store and SettingsView providers. It holds five providers, set only through create
 * because the constructor is private. Each get call resolves all five in declaration order and
 * returns a new presenter every time.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SettingsFactory implements Factory {
  private final Provider<LocationApi> locationApiProvider;
  private final Provider<LiveLocationPreferences> liveLocationPreferencesProvider;
  private final Provider<UserProfileStore> userProfileStoreProvider;
  private final Provider<MemberStore> memberStoreProvider;
  private final Provider<SettingsView> viewProvider;

  private SettingsFactory(
      Provider<LocationApi> locationApiProvider,
      Provider<LiveLocationPreferences> liveLocationPreferencesProvider,
      Provider<UserProfileStore> userProfileStoreProvider,
      Provider<MemberStore> memberStoreProvider,
      Provider<SettingsView> viewProvider) {
    this.locationApiProvider = locationApiProvider;
    this.liveLocationPreferencesProvider = liveLocationPreferencesProvider;
    this.userProfileStoreProvider = userProfileStoreProvider;
    this.memberStoreProvider = memberStoreProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public final Object get() {
    // The fields are copied to locals, and then each provider's get is called exactly once, in the
    // order declared.
    Provider<LocationApi> locationApiProvider = this.locationApiProvider;
    Provider<LiveLocationPreferences> liveLocationPreferencesProvider = this.liveLocationPreferencesProvider;
    Provider<UserProfileStore> userProfileStoreProvider = this.userProfileStoreProvider;
    Provider<MemberStore> memberStoreProvider = this.memberStoreProvider;
    Provider<SettingsView> viewProvider = this.viewProvider;

    // The first two dependencies are resolved but not passed to the presenter.
    locationApiProvider.get();
    // Its value is discarded like the location API's, yet any work done to produce it still
    // happens on every get call.
    liveLocationPreferencesProvider.get();
    UserProfileStore userProfileStore = userProfileStoreProvider.get();
    MemberStore memberStore = memberStoreProvider.get();
    SettingsView view = viewProvider.get();

    // The presenter receives only the last three resolved values, in this order: profile store,
    // member store, view.
    return new TrackPageIndexPresenter(userProfileStore, memberStore, view);
  }

  public static SettingsFactory create(
      Provider<LocationApi> locationApiProvider,
      Provider<LiveLocationPreferences> liveLocationPreferencesProvider,
      Provider<UserProfileStore> userProfileStoreProvider,
      Provider<MemberStore> memberStoreProvider,
      Provider<SettingsView> viewProvider) {
    // Arguments are stored as given; none of the providers is called until get.
    return new SettingsFactory(
        locationApiProvider, liveLocationPreferencesProvider, userProfileStoreProvider, memberStoreProvider, viewProvider);
  }
}
