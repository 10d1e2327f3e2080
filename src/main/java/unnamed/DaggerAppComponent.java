/*
 * Builds the app's object graph once and hands it out through injectors. Builder.create or
 * seedInstance then build supplies the App, and initialize wires every app-wide provider in
 * dependency order. inject(App) then gives the application one dispatching injector for activities
 * and one for services. Each activity injector fills its fields and gets a dispatching injector
 * for fragments; each fragment injector binds its presenter to the fragment and gets a fresh
 * injector for child fragments. Every injector reads the provider fields set in initialize, so it
 * must run after the component is built; a field read before then is still null.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import com.fennetec.tracker.App;
import com.fennetec.tracker.managers.AudioController;
import com.fennetec.tracker.services.NetworkLocationIntentService;
import com.fennetec.tracker.services.NetworkSettingsIntentService;
import com.fennetec.tracker.services.NetworkSimpleIntentService;
import com.fennetec.tracker.services.NetworkSimpleNotAuthIntentService;
import com.fennetec.tracker.services.SocketService;
import com.fennetec.tracker.services.firebase.FirebaseIntentService;
import com.fennetec.tracker.services.location.ActivityTransitionIntentService;
import com.fennetec.tracker.services.location.GeofenceTransitionsIntentService;
import com.fennetec.tracker.services.location.LocationService;
import com.fennetec.tracker.services.location.RealTimeLocationService;
import com.fennetec.tracker.ui.camera.CameraActivity;
import com.fennetec.tracker.ui.camera.approve.view.CameraApproveFragment;
import com.fennetec.tracker.ui.camera.camera.view.CameraFragment;
import com.fennetec.tracker.ui.chat.ChatActivity;
import com.fennetec.tracker.ui.chat.ChatImageActivity;
import com.fennetec.tracker.ui.chat.chat.view.ChatFragment;
import com.fennetec.tracker.ui.contacts.ContactsActivity;
import com.fennetec.tracker.ui.contacts.contacts.view.ContactsFragment;
import com.fennetec.tracker.ui.contacts.invite.view.SocialInviteFragment;
import com.fennetec.tracker.ui.deeplink.DeepLinkingActivity;
import com.fennetec.tracker.ui.license.LicenceActivity;
import com.fennetec.tracker.ui.license.view.LicenceFragment;
import com.fennetec.tracker.ui.login.email.LoginEmailActivity;
import com.fennetec.tracker.ui.login.email.email.view.LoginEmailFragment;
import com.fennetec.tracker.ui.login.email.forgot.view.LoginForgotPasswordFragment;
import com.fennetec.tracker.ui.login.email.signin.view.LoginSignInFragment;
import com.fennetec.tracker.ui.login.email.signup.view.LoginSignUpFragment;
import com.fennetec.tracker.ui.login.greet.LoginGreetActivity;
import com.fennetec.tracker.ui.login.greet.view.LoginGreetFragment;
import com.fennetec.tracker.ui.main.MainActivity;
import com.fennetec.tracker.ui.main.MainHostActivity;
import com.fennetec.tracker.ui.main.battery.view.MainBatteryAlertFragment;
import com.fennetec.tracker.ui.main.checkin.view.MainCheckInFragment;
import com.fennetec.tracker.ui.main.circle.create.view.MainCircleCreateFragment;
import com.fennetec.tracker.ui.main.circle.invite.view.MainCircleInviteFragment;
import com.fennetec.tracker.ui.main.circle.join.view.MainCircleJoinFragment;
import com.fennetec.tracker.ui.main.circle.list.view.MainCircleListFragment;
import com.fennetec.tracker.ui.main.circle.members.view.MainCircleMembersFragment;
import com.fennetec.tracker.ui.main.circle.rename.view.MainCircleSettingsRenameFragment;
import com.fennetec.tracker.ui.main.circle.settings.view.MainCircleSettingsFragment;
import com.fennetec.tracker.ui.main.empty.view.MainEmptyFragment;
import com.fennetec.tracker.ui.main.faq.detail.view.MainFAQDetailFragment;
import com.fennetec.tracker.ui.main.faq.main.view.MainFAQFragment;
import com.fennetec.tracker.ui.main.help.view.MainHelpAlertFragment;
import com.fennetec.tracker.ui.main.history.view.MainLocationHistoryFragment;
import com.fennetec.tracker.ui.main.invitation.view.MainInvitationFragment;
import com.fennetec.tracker.ui.main.live.create.view.MainLiveLocationCreateFragment;
import com.fennetec.tracker.ui.main.live.ready.view.MainLiveLocationReadyFragment;
import com.fennetec.tracker.ui.main.map.view.MainMapFragment;
import com.fennetec.tracker.ui.main.members.view.MainMembersFragment;
import com.fennetec.tracker.ui.main.place.info.view.MainPlaceInfoFragment;
import com.fennetec.tracker.ui.main.place.list.view.MainPlaceListFragment;
import com.fennetec.tracker.ui.main.place.members.view.MainPlaceMembersFragment;
import com.fennetec.tracker.ui.main.profile.edit.view.MainProfileEditFragment;
import com.fennetec.tracker.ui.main.profile.password.view.MainChangePasswordFragment;
import com.fennetec.tracker.ui.main.room.view.MainRoomsFragment;
import com.fennetec.tracker.ui.main.settings.app.view.MainSettingsAppFragment;
import com.fennetec.tracker.ui.main.settings.language.view.MainSettingsLanguageFragment;
import com.fennetec.tracker.ui.main.settings.main.view.MainSettingsFragment;
import com.fennetec.tracker.ui.main.speed.view.MainSpeedLimitFragment;
import com.fennetec.tracker.ui.permissions.PermissionsActivity;
import com.fennetec.tracker.ui.permissions.contacts.view.PermissionsContactsFragment;
import com.fennetec.tracker.ui.permissions.location.view.PermissionsLocationFragment;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;

/**
 * The application's object graph, written by hand in the shape Dagger generates it (the tree has no
 * @Component or @Module, only the generated factories): app-wide singletons from the *Factory
 * classes, and for each activity, fragment and service an injector that fills its @Inject fields.
 * A fragment's graph takes its activity from the fragment; its presenter is bound to the fragment as
 * its view. Classes with an @Inject constructor and no factory are built by that constructor.
 */
public final class DaggerAppComponent implements AndroidInjector<App> {

  /**
   * Every provider field is a raw Provider, so each get() result is cast where it is used, and a
   * type mismatch shows up only as a ClassCastException during injection. This one wraps the
   * seeded App: every get() returns that same App, and most platform-facing factories below take
   * it as their first input.
   */
  private Provider appProvider;
  /**
   * Not wrapped in DoubleCheck, so nothing is cached here and each get() goes back to
   * RealmProviderFactory and the one RealmModule it was given. Every store and repository built on
   * Realm takes this provider, not an instance.
   */
  private Provider realmProvider;
  /**
   * Built by SessionFactory from the App and cached, then read by RetrofitProviderFactory, by
   * SyncJobFactory, and directly when ChatFragment builds its AudioController.
   */
  private Provider apiConfigProvider;
  /**
   * One cached object shared by every network-service factory below, so all of them start from the
   * same retrofit provider.
   */
  private Provider retrofitProviderProvider;
  /**
   * Paired with every network service except the auth and user services. Those two get no
   * interceptor and sessionAccessTokenInterceptorProvider respectively.
   */
  private Provider accessTokenInterceptorProvider;
  /**
   * Built like accessTokenInterceptorProvider but with mirrorKeyStoreProvider as an extra input.
   * The user network service is the only consumer.
   */
  private Provider sessionAccessTokenInterceptorProvider;
  /**
   * Each network-service field holds a cached provider, and each matching *Api or repository field
   * wraps one of them, so one service object backs its API for the whole component.
   */
  private Provider analyticsNetworkServiceProvider;
  private Provider authNetworkServiceProvider;
  private Provider awsNetworkServiceProvider;
  private Provider chatNetworkServiceProvider;
  private Provider circleNetworkServiceProvider;
  private Provider invitationNetworkServiceProvider;
  private Provider locationNetworkServiceProvider;
  private Provider memberNetworkServiceProvider;
  private Provider placeNetworkServiceProvider;
  private Provider settingsNetworkServiceProvider;
  private Provider userNetworkServiceProvider;
  /**
   * The *Api fields are cached as well, so every presenter and activity that asks for, say, the
   * circle API receives the one object CircleApiFactory built on first use.
   */
  private Provider chatApiProvider;
  private Provider circleApiProvider;
  private Provider invitationApiProvider;
  private Provider locationApiProvider;
  private Provider memberApiProvider;
  private Provider placeApiProvider;
  private Provider settingsApiProvider;
  private Provider analyticsRepositoryProvider;
  private Provider authRepositoryProvider;
  private Provider awsCredentialsRepositoryProvider;
  private Provider userRepositoryProvider;
  private Provider messageRepositoryProvider;
  /**
   * Unscoped, built from circleStoreProvider and realmProvider. It is read by
   * MembersSyncerFactory, the battery-alert and speed-limit presenters, and lazily by
   * NetworkSettingsIntentService.
   */
  private Provider circleItemRepositoryProvider;
  private Provider placeRepositoryProvider;
  private Provider roomRepositoryProvider;
  /**
   * Unscoped, and built from roomRepositoryProvider plus realmProvider, so roomRepositoryProvider
   * must be assigned first. It feeds MemberStoreFactory, the map presenter and ChatFragment.
   */
  private Provider roomStateRepositoryProvider;
  private Provider areaStoreProvider;
  private Provider circleStoreProvider;
  private Provider locationHistoryStoreProvider;
  private Provider messageStoreProvider;
  private Provider roomStoreProvider;
  private Provider settingStoreProvider;
  private Provider userProfileStoreProvider;
  /**
   * Handed to nearly every presenter factory. Because it is not wrapped in DoubleCheck, whether
   * two presenters share one store is decided by MemberStoreFactory, not by this component.
   */
  private Provider memberStoreProvider;
  /**
   * Root of the cached preference objects: the mirror key store, user session and every
   * *Preferences field take it as input. That is why it is assigned right after appProvider.
   */
  private Provider cacheStorageProvider;
  private Provider mirrorKeyStoreProvider;
  private Provider userSessionProvider;
  /**
   * Shared by SelectedCircleManagerFactory, MembersSyncerFactory and SyncJobFactory, and cached,
   * so all three see the same selection object.
   */
  private Provider circleSelectionPreferencesProvider;
  private Provider deviceTypePreferencesProvider;
  private Provider ghostModePreferencesProvider;
  private Provider inviteCodePreferencesProvider;
  private Provider lastLocationPreferencesProvider;
  private Provider liveLocationPreferencesProvider;
  /**
   * Filled by PushPreferencesFactory and passed wherever a language provider parameter is taken:
   * DeviceInfoFactory, StringResolverFactory and the language settings presenter.
   */
  private Provider languageProviderProvider;
  private Provider rateAppPreferencesProvider;
  /**
   * Cached and very widely read. It feeds both token interceptors, the auth and user repositories,
   * the social apps provider, several sign-in presenters, and MainMapFragment, which receives it
   * twice.
   */
  private Provider deviceInfoProvider;
  private Provider stringResolverProvider;
  private Provider addressGeocoderProvider;
  private Provider fusedLastLocationProviderProvider;
  private Provider locationUpdatesProviderProvider;
  private Provider sensorDataProviderProvider;
  private Provider activityTransitionManagerProvider;
  private Provider socialAppsProviderProvider;
  private Provider observableLookupProvider;
  private Provider appContextHolderProvider;
  private Provider contactsContextHolderProvider;
  /**
   * Cached, built from contactsContextHolderProvider. inject(App) reads it eagerly, so it exists
   * as soon as the App is injected.
   */
  private Provider roomListCacheProvider;
  /**
   * Unscoped, with nine inputs. Each presenter factory that takes it calls get() on its own
   * schedule, so this component does no sharing for it.
   */
  private Provider membersSyncerProvider;
  private Provider selectedCircleManagerProvider;
  /**
   * Built by SyncJobFactory from five cached inputs. It is cached, and inject(App) hands it to the
   * App only as a Lazy.
   */
  private Provider chatClientProvider;

  /**
   * Private, so the only way in is Builder.build, which has already rejected a missing App. All
   * wiring happens in initialize.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * An unchecked cast that lets the result of a factory's create method be used as a raw Provider.
   * An argument that is not a Provider fails here with ClassCastException.
   */
  private static Provider provider(Object factory) {
    return (Provider) factory;
  }

  /**
   * Order is load-bearing: each statement passes the current value of earlier fields into a
   * factory, which keeps that reference. For example, cacheStorageProvider is set before
   * mirrorKeyStoreProvider, which is set before userSessionProvider. Swapping any two such lines
   * would hand null to a factory, and the failure would appear only on a later get().
   */
  private void initialize(Builder builder) {
    // InstanceFactory rejects a null instance, but Builder.build has already refused to continue
    // without one, so this line cannot see null.
    this.appProvider = InstanceFactory.create(builder.seedInstance);
    // The RealmModule is created here and lives only inside this factory; nothing else in the
    // component holds it.
    this.realmProvider = RealmProviderFactory.create(new RealmModule());
    // DoubleCheck.provider makes the first get() build the object and every later get(), from any
    // thread, return that same object. Each field wrapped this way is therefore a single instance
    // per component.
    this.cacheStorageProvider = DoubleCheck.provider(CacheStorageFactory.create(DaggerAppComponent.this.appProvider));
    // Needs cacheStorageProvider from the previous line; moving this statement above it would
    // capture null.
    this.mirrorKeyStoreProvider = DoubleCheck.provider(MirrorKeyStoreFactory.create(DaggerAppComponent.this.cacheStorageProvider));
    // Takes two cached providers, mirrorKeyStoreProvider and cacheStorageProvider, both assigned
    // just above. The resulting session is read by the interceptors, most presenters, MainActivity
    // and ChatFragment.
    this.userSessionProvider = DoubleCheck.provider(UserSessionFactory.create(DaggerAppComponent.this.mirrorKeyStoreProvider, DaggerAppComponent.this.cacheStorageProvider));
    this.inviteCodePreferencesProvider = DoubleCheck.provider(InviteCodePreferencesFactory.create(DaggerAppComponent.this.cacheStorageProvider));
    this.rateAppPreferencesProvider = DoubleCheck.provider(RateAppPreferencesFactory.create(DaggerAppComponent.this.cacheStorageProvider));
    // Must stay before deviceInfoProvider and stringResolverProvider, because both factories take
    // this field as input.
    this.languageProviderProvider = DoubleCheck.provider(PushPreferencesFactory.create(DaggerAppComponent.this.cacheStorageProvider));
    // Built from languageProviderProvider and the App; 418 has to run first or DeviceInfoFactory
    // would keep a null provider.
    this.deviceInfoProvider = DoubleCheck.provider(DeviceInfoFactory.create(DaggerAppComponent.this.languageProviderProvider, DaggerAppComponent.this.appProvider));
    // Unscoped, built only from realmProvider. memberStoreProvider, placeRepositoryProvider,
    // MembersSyncerFactory and several presenters take it.
    this.areaStoreProvider = AreaStoreFactory.create(DaggerAppComponent.this.realmProvider);
    this.activityTransitionManagerProvider = DoubleCheck.provider(ActivityTransitionManagerFactory.create(DaggerAppComponent.this.appProvider));
    this.circleSelectionPreferencesProvider = DoubleCheck.provider(CircleSelectionPreferencesFactory.create(DaggerAppComponent.this.cacheStorageProvider));
    // Its one input, circleSelectionPreferencesProvider, is assigned on the line above;
    // memberStoreProvider depends on the result.
    this.selectedCircleManagerProvider = DoubleCheck.provider(SelectedCircleManagerFactory.create(DaggerAppComponent.this.circleSelectionPreferencesProvider));
    // Unscoped. It is read only as an input to roomStateRepositoryProvider on the next line.
    this.roomRepositoryProvider = RoomRepositoryFactory.create(DaggerAppComponent.this.realmProvider);
    // Takes roomRepositoryProvider from the line above and realmProvider from the start of
    // initialize.
    this.roomStateRepositoryProvider = RoomStateRepositoryFactory.create(DaggerAppComponent.this.roomRepositoryProvider, DaggerAppComponent.this.realmProvider);
    // Six inputs, all assigned earlier: the App at 411, the selected-circle manager at 423, room
    // state at 425, area store at 420, user session at 415 and realm at 412. Moving this line
    // above any of them would leave a null inside the store factory.
    this.memberStoreProvider = MemberStoreFactory.create(DaggerAppComponent.this.appProvider, DaggerAppComponent.this.selectedCircleManagerProvider, DaggerAppComponent.this.roomStateRepositoryProvider, DaggerAppComponent.this.areaStoreProvider, DaggerAppComponent.this.userSessionProvider, DaggerAppComponent.this.realmProvider);
    this.userProfileStoreProvider = UserProfileStoreFactory.create(DaggerAppComponent.this.realmProvider);
    // Built from the App alone, and must precede retrofitProviderProvider and the later
    // SyncJobFactory call that read it.
    this.apiConfigProvider = DoubleCheck.provider(SessionFactory.create(DaggerAppComponent.this.appProvider));
    // Depends only on apiConfigProvider. Every network-service factory below reads this field, so
    // it must come before the first of them.
    this.retrofitProviderProvider = DoubleCheck.provider(RetrofitProviderFactory.create(DaggerAppComponent.this.apiConfigProvider));
    // Combines the user session and device info. It is passed to every network service below
    // except auth and user.
    this.accessTokenInterceptorProvider = DoubleCheck.provider(AccessTokenInterceptorFactory.create(DaggerAppComponent.this.userSessionProvider, DaggerAppComponent.this.deviceInfoProvider));
    // The first network service to be wired, because invitationApiProvider on the next line wraps
    // it.
    this.invitationNetworkServiceProvider = DoubleCheck.provider(InvitationNetworkServiceFactory.create(DaggerAppComponent.this.retrofitProviderProvider, DaggerAppComponent.this.accessTokenInterceptorProvider));
    this.invitationApiProvider = DoubleCheck.provider(InvitationApiFactory.create(DaggerAppComponent.this.invitationNetworkServiceProvider));
    this.settingStoreProvider = SettingStoreFactory.create(DaggerAppComponent.this.realmProvider);
    this.stringResolverProvider = DoubleCheck.provider(StringResolverFactory.create(DaggerAppComponent.this.appProvider, DaggerAppComponent.this.languageProviderProvider));
    this.ghostModePreferencesProvider = DoubleCheck.provider(GhostModePreferencesFactory.create(DaggerAppComponent.this.cacheStorageProvider));
    // The auth network service gets retrofit but no token interceptor, unlike its neighbours.
    this.authNetworkServiceProvider = DoubleCheck.provider(AuthNetworkServiceFactory.create(DaggerAppComponent.this.retrofitProviderProvider));
    // Built from the auth service and device info. The sign-in and sign-up presenters and
    // NetworkSimpleNotAuthIntentService read it.
    this.authRepositoryProvider = DoubleCheck.provider(AuthRepositoryFactory.create(DaggerAppComponent.this.authNetworkServiceProvider, DaggerAppComponent.this.deviceInfoProvider));
    this.circleNetworkServiceProvider = DoubleCheck.provider(CircleNetworkServiceFactory.create(DaggerAppComponent.this.retrofitProviderProvider, DaggerAppComponent.this.accessTokenInterceptorProvider));
    this.circleApiProvider = DoubleCheck.provider(CircleApiFactory.create(DaggerAppComponent.this.circleNetworkServiceProvider));
    this.settingsNetworkServiceProvider = DoubleCheck.provider(SettingsNetworkServiceFactory.create(DaggerAppComponent.this.retrofitProviderProvider, DaggerAppComponent.this.accessTokenInterceptorProvider));
    this.settingsApiProvider = DoubleCheck.provider(SettingsApiFactory.create(DaggerAppComponent.this.settingsNetworkServiceProvider));
    // Takes the user session, mirror key store and device info, all assigned at 415, 414 and 419.
    this.sessionAccessTokenInterceptorProvider = DoubleCheck.provider(SessionAccessTokenInterceptorFactory.create(DaggerAppComponent.this.userSessionProvider, DaggerAppComponent.this.mirrorKeyStoreProvider, DaggerAppComponent.this.deviceInfoProvider));
    // The only network service built with the session interceptor rather than
    // accessTokenInterceptorProvider.
    this.userNetworkServiceProvider = DoubleCheck.provider(UserNetworkServiceFactory.create(DaggerAppComponent.this.retrofitProviderProvider, DaggerAppComponent.this.sessionAccessTokenInterceptorProvider));
    this.userRepositoryProvider = DoubleCheck.provider(UserRepositoryFactory.create(DaggerAppComponent.this.userNetworkServiceProvider, DaggerAppComponent.this.deviceInfoProvider));
    this.circleStoreProvider = CircleStoreFactory.create(DaggerAppComponent.this.realmProvider);
    // Built on circleStoreProvider, which is assigned on the line above it.
    this.circleItemRepositoryProvider = CircleItemRepositoryFactory.create(DaggerAppComponent.this.circleStoreProvider, DaggerAppComponent.this.realmProvider);
    // The widest dependency in initialize, with nine inputs. It relies on circleApiProvider (439),
    // settingsApiProvider (441), userRepositoryProvider (444) and circleItemRepositoryProvider
    // (446) already being set, so it has to come after all of them.
    this.membersSyncerProvider = MembersSyncerFactory.create(DaggerAppComponent.this.appProvider, DaggerAppComponent.this.circleApiProvider, DaggerAppComponent.this.memberStoreProvider, DaggerAppComponent.this.settingsApiProvider, DaggerAppComponent.this.userRepositoryProvider, DaggerAppComponent.this.circleItemRepositoryProvider, DaggerAppComponent.this.areaStoreProvider, DaggerAppComponent.this.userProfileStoreProvider, DaggerAppComponent.this.circleSelectionPreferencesProvider);
    this.sensorDataProviderProvider = DoubleCheck.provider(SensorDataProviderFactory.create(DaggerAppComponent.this.appProvider));
    // Cached and built from the App. The map, history, room-list, check-in, help-alert and place
    // presenters receive it, and so does NetworkLocationIntentService. It is one source of the
    // locator that CirclePresenter's three-argument constructor stores.
    this.addressGeocoderProvider = DoubleCheck.provider(AddressGeocoderFactory.create(DaggerAppComponent.this.appProvider));
    this.memberNetworkServiceProvider = DoubleCheck.provider(MemberNetworkServiceFactory.create(DaggerAppComponent.this.retrofitProviderProvider, DaggerAppComponent.this.accessTokenInterceptorProvider));
    this.memberApiProvider = DoubleCheck.provider(MemberApiFactory.create(DaggerAppComponent.this.memberNetworkServiceProvider));
    this.locationUpdatesProviderProvider = DoubleCheck.provider(LocationUpdatesProviderFactory.create(DaggerAppComponent.this.appProvider));
    this.fusedLastLocationProviderProvider = DoubleCheck.provider(FusedLastLocationProviderFactory.create(DaggerAppComponent.this.appProvider));
    this.contactsContextHolderProvider = DoubleCheck.provider(ContactsContextHolderFactory.create(DaggerAppComponent.this.appProvider));
    // Cached; needs contactsContextHolderProvider from the line above. Read eagerly by inject(App)
    // and passed to the members, circle settings and contacts presenters.
    this.roomListCacheProvider = DoubleCheck.provider(RoomListCacheFactory.create(DaggerAppComponent.this.contactsContextHolderProvider));
    this.chatNetworkServiceProvider = DoubleCheck.provider(ChatNetworkServiceFactory.create(DaggerAppComponent.this.retrofitProviderProvider, DaggerAppComponent.this.accessTokenInterceptorProvider));
    this.chatApiProvider = DoubleCheck.provider(ChatApiFactory.create(DaggerAppComponent.this.chatNetworkServiceProvider));
    this.roomStoreProvider = RoomStoreFactory.create(DaggerAppComponent.this.realmProvider);
    this.messageStoreProvider = MessageStoreFactory.create(DaggerAppComponent.this.realmProvider);
    // Unscoped, built from realm, room store and message store. ChatFragment and the circle
    // settings presenter read it.
    this.messageRepositoryProvider = MessageRepositoryFactory.create(DaggerAppComponent.this.realmProvider, DaggerAppComponent.this.roomStoreProvider, DaggerAppComponent.this.messageStoreProvider);
    this.locationNetworkServiceProvider = DoubleCheck.provider(LocationNetworkServiceFactory.create(DaggerAppComponent.this.retrofitProviderProvider, DaggerAppComponent.this.accessTokenInterceptorProvider));
    this.locationApiProvider = DoubleCheck.provider(LocationApiFactory.create(DaggerAppComponent.this.locationNetworkServiceProvider));
    this.liveLocationPreferencesProvider = DoubleCheck.provider(LiveLocationPreferencesFactory.create(DaggerAppComponent.this.cacheStorageProvider));
    this.socialAppsProviderProvider = DoubleCheck.provider(SocialAppsProviderFactory.create(DaggerAppComponent.this.appProvider, DaggerAppComponent.this.deviceInfoProvider));
    // Unscoped, built from realmProvider and areaStoreProvider. Only the place presenters read it.
    this.placeRepositoryProvider = PlaceRepositoryFactory.create(DaggerAppComponent.this.realmProvider, DaggerAppComponent.this.areaStoreProvider);
    this.placeNetworkServiceProvider = DoubleCheck.provider(PlaceNetworkServiceFactory.create(DaggerAppComponent.this.retrofitProviderProvider, DaggerAppComponent.this.accessTokenInterceptorProvider));
    this.placeApiProvider = DoubleCheck.provider(PlaceApiFactory.create(DaggerAppComponent.this.placeNetworkServiceProvider));
    this.appContextHolderProvider = DoubleCheck.provider(AppContextHolderFactory.create(DaggerAppComponent.this.appProvider));
    // Built from appContextHolderProvider on the line above. Only the social invite presenter
    // receives it.
    this.observableLookupProvider = DoubleCheck.provider(ObservableLookupFactory.create(DaggerAppComponent.this.appContextHolderProvider));
    this.awsNetworkServiceProvider = DoubleCheck.provider(AwsNetworkServiceFactory.create(DaggerAppComponent.this.retrofitProviderProvider, DaggerAppComponent.this.accessTokenInterceptorProvider));
    this.awsCredentialsRepositoryProvider = DoubleCheck.provider(AwsCredentialsRepositoryFactory.create(DaggerAppComponent.this.awsNetworkServiceProvider));
    this.analyticsNetworkServiceProvider = DoubleCheck.provider(AnalyticsNetworkServiceFactory.create(DaggerAppComponent.this.retrofitProviderProvider, DaggerAppComponent.this.accessTokenInterceptorProvider));
    this.analyticsRepositoryProvider = DoubleCheck.provider(AnalyticsRepositoryFactory.create(DaggerAppComponent.this.analyticsNetworkServiceProvider));
    this.locationHistoryStoreProvider = LocationHistoryStoreFactory.create(DaggerAppComponent.this.realmProvider);
    this.deviceTypePreferencesProvider = DoubleCheck.provider(DeviceTypePreferencesFactory.create(DaggerAppComponent.this.cacheStorageProvider));
    this.lastLocationPreferencesProvider = DoubleCheck.provider(LastLocationPreferencesFactory.create(DaggerAppComponent.this.cacheStorageProvider));
    // Assigned last because it reads five earlier fields: the App, circle selection, user session,
    // string resolver and api config.
    this.chatClientProvider = DoubleCheck.provider(SyncJobFactory.create(DaggerAppComponent.this.appProvider, DaggerAppComponent.this.circleSelectionPreferencesProvider, DaggerAppComponent.this.userSessionProvider, DaggerAppComponent.this.stringResolverProvider, DaggerAppComponent.this.apiConfigProvider));
  }

  /** Activities, fragments and services by class, each with the factory of its injector. */
  private Map injectors(String kind) {
    // Builds a new map of new injector factories on every call, each bound to this component. A
    // LinkedHashMap keeps the order of the puts. Only the exact strings "activity", "fragment" and
    // "service" match; any other value gives an empty map, and null throws NullPointerException.
    Map map = new LinkedHashMap();
    // Activity entries: each maps an activity class to a provider that always returns the same
    // injector factory created for this map.
    if (kind.equals("activity")) map.put(MainActivity.class, injector(new MainActivityInjector()));
    if (kind.equals("activity")) map.put(MainHostActivity.class, injector(new MainHostActivityInjector()));
    if (kind.equals("activity")) map.put(LoginGreetActivity.class, injector(new LoginGreetActivityInjector()));
    if (kind.equals("activity")) map.put(LoginEmailActivity.class, injector(new LoginEmailActivityInjector()));
    if (kind.equals("activity")) map.put(PermissionsActivity.class, injector(new PermissionsActivityInjector()));
    if (kind.equals("activity")) map.put(ContactsActivity.class, injector(new ContactsActivityInjector()));
    if (kind.equals("activity")) map.put(LicenceActivity.class, injector(new LicenceActivityInjector()));
    if (kind.equals("activity")) map.put(CameraActivity.class, injector(new CameraActivityInjector()));
    if (kind.equals("activity")) map.put(ChatActivity.class, injector(new ChatActivityInjector()));
    if (kind.equals("activity")) map.put(ChatImageActivity.class, injector(new ChatImageActivityInjector()));
    if (kind.equals("activity")) map.put(DeepLinkingActivity.class, injector(new DeepLinkingActivityInjector()));
    // Fragment entries. Both activity and fragment injectors build this set through
    // fragmentInjector(), so a fragment class missing here cannot be injected at any level.
    if (kind.equals("fragment")) map.put(LoginGreetFragment.class, injector(new LoginGreetFragmentInjector()));
    if (kind.equals("fragment")) map.put(LoginEmailFragment.class, injector(new LoginEmailFragmentInjector()));
    if (kind.equals("fragment")) map.put(LoginForgotPasswordFragment.class, injector(new LoginForgotPasswordFragmentInjector()));
    if (kind.equals("fragment")) map.put(LoginSignInFragment.class, injector(new LoginSignInFragmentInjector()));
    if (kind.equals("fragment")) map.put(LoginSignUpFragment.class, injector(new LoginSignUpFragmentInjector()));
    if (kind.equals("fragment")) map.put(PermissionsLocationFragment.class, injector(new PermissionsLocationFragmentInjector()));
    if (kind.equals("fragment")) map.put(PermissionsContactsFragment.class, injector(new PermissionsContactsFragmentInjector()));
    if (kind.equals("fragment")) map.put(MainMapFragment.class, injector(new MainMapFragmentInjector()));
    if (kind.equals("fragment")) map.put(MainMembersFragment.class, injector(new MainMembersFragmentInjector()));
    if (kind.equals("fragment")) map.put(MainLocationHistoryFragment.class, injector(new MainLocationHistoryFragmentInjector()));
    if (kind.equals("fragment")) map.put(MainBatteryAlertFragment.class, injector(new MainBatteryAlertFragmentInjector()));
    if (kind.equals("fragment")) map.put(MainChangePasswordFragment.class, injector(new MainChangePasswordFragmentInjector()));
    if (kind.equals("fragment")) map.put(MainCheckInFragment.class, injector(new MainCheckInFragmentInjector()));
    if (kind.equals("fragment")) map.put(MainCircleCreateFragment.class, injector(new MainCircleCreateFragmentInjector()));
    if (kind.equals("fragment")) map.put(MainCircleInviteFragment.class, injector(new MainCircleInviteFragmentInjector()));
    if (kind.equals("fragment")) map.put(MainCircleJoinFragment.class, injector(new MainCircleJoinFragmentInjector()));
    if (kind.equals("fragment")) map.put(MainCircleSettingsFragment.class, injector(new MainCircleSettingsFragmentInjector()));
    if (kind.equals("fragment")) map.put(MainCircleSettingsRenameFragment.class, injector(new MainCircleSettingsRenameFragmentInjector()));
    if (kind.equals("fragment")) map.put(MainHelpAlertFragment.class, injector(new MainHelpAlertFragmentInjector()));
    if (kind.equals("fragment")) map.put(MainInvitationFragment.class, injector(new MainInvitationFragmentInjector()));
    if (kind.equals("fragment")) map.put(MainLiveLocationCreateFragment.class, injector(new MainLiveLocationCreateFragmentInjector()));
    if (kind.equals("fragment")) map.put(MainLiveLocationReadyFragment.class, injector(new MainLiveLocationReadyFragmentInjector()));
    if (kind.equals("fragment")) map.put(MainPlaceInfoFragment.class, injector(new MainPlaceInfoFragmentInjector()));
    if (kind.equals("fragment")) map.put(MainPlaceListFragment.class, injector(new MainPlaceListFragmentInjector()));
    if (kind.equals("fragment")) map.put(MainPlaceMembersFragment.class, injector(new MainPlaceMembersFragmentInjector()));
    if (kind.equals("fragment")) map.put(MainProfileEditFragment.class, injector(new MainProfileEditFragmentInjector()));
    // MainProfileOwnFragment and OtherProfileFragment have no import, so they resolve from this
    // class's own package.
    if (kind.equals("fragment")) map.put(MainProfileOwnFragment.class, injector(new MainProfileOwnFragmentInjector()));
    if (kind.equals("fragment")) map.put(OtherProfileFragment.class, injector(new OtherProfileFragmentInjector()));
    if (kind.equals("fragment")) map.put(MainRoomsFragment.class, injector(new MainRoomsFragmentInjector()));
    if (kind.equals("fragment")) map.put(MainSettingsAppFragment.class, injector(new MainSettingsAppFragmentInjector()));
    if (kind.equals("fragment")) map.put(MainSettingsFragment.class, injector(new MainSettingsFragmentInjector()));
    if (kind.equals("fragment")) map.put(MainSettingsLanguageFragment.class, injector(new MainSettingsLanguageFragmentInjector()));
    if (kind.equals("fragment")) map.put(MainSpeedLimitFragment.class, injector(new MainSpeedLimitFragmentInjector()));
    if (kind.equals("fragment")) map.put(PremiumFragment.class, injector(new PremiumFragmentInjector()));
    if (kind.equals("fragment")) map.put(SocialInviteFragment.class, injector(new SocialInviteFragmentInjector()));
    if (kind.equals("fragment")) map.put(LicenceFragment.class, injector(new LicenceFragmentInjector()));
    if (kind.equals("fragment")) map.put(ContactsFragment.class, injector(new ContactsFragmentInjector()));
    if (kind.equals("fragment")) map.put(CameraFragment.class, injector(new CameraFragmentInjector()));
    if (kind.equals("fragment")) map.put(CameraApproveFragment.class, injector(new CameraApproveFragmentInjector()));
    if (kind.equals("fragment")) map.put(ChatFragment.class, injector(new ChatFragmentInjector()));
    if (kind.equals("fragment")) map.put(MainCircleListFragment.class, injector(new MainCircleListFragmentInjector()));
    if (kind.equals("fragment")) map.put(MainCircleMembersFragment.class, injector(new MainCircleMembersFragmentInjector()));
    if (kind.equals("fragment")) map.put(MainEmptyFragment.class, injector(new MainEmptyFragmentInjector()));
    if (kind.equals("fragment")) map.put(MainFAQFragment.class, injector(new MainFAQFragmentInjector()));
    if (kind.equals("fragment")) map.put(MainFAQDetailFragment.class, injector(new MainFAQDetailFragmentInjector()));
    // Service entries, handed to the App's serviceInjector in inject(App).
    if (kind.equals("service")) map.put(ActivityTransitionIntentService.class, injector(new ActivityTransitionIntentServiceInjector()));
    if (kind.equals("service")) map.put(BaseServiceComponent.class, injector(new BaseServiceComponentInjector()));
    if (kind.equals("service")) map.put(FirebaseIntentService.class, injector(new FirebaseIntentServiceInjector()));
    if (kind.equals("service")) map.put(GeofenceTransitionsIntentService.class, injector(new GeofenceTransitionsIntentServiceInjector()));
    if (kind.equals("service")) map.put(LocationService.class, injector(new LocationServiceInjector()));
    if (kind.equals("service")) map.put(NetworkLocationIntentService.class, injector(new NetworkLocationIntentServiceInjector()));
    if (kind.equals("service")) map.put(NetworkSettingsIntentService.class, injector(new NetworkSettingsIntentServiceInjector()));
    if (kind.equals("service")) map.put(NetworkSimpleIntentService.class, injector(new NetworkSimpleIntentServiceInjector()));
    if (kind.equals("service")) map.put(NetworkSimpleNotAuthIntentService.class, injector(new NetworkSimpleNotAuthIntentServiceInjector()));
    if (kind.equals("service")) map.put(RealTimeLocationService.class, injector(new RealTimeLocationServiceInjector()));
    if (kind.equals("service")) map.put(SocketService.class, injector(new SocketServiceInjector()));
    return map;
  }

  /**
   * Wraps one factory object in a Provider whose get() always returns that same object. It does
   * not make a new factory per call.
   */
  private static Provider injector(final AndroidInjector.Factory factory) {
    return new Provider() {
      @Override public Object get() {
        return factory;
      }
    };
  }

  /**
   * Package-private. It builds a new fragment map and dispatching injector on each call, so every
   * activity and fragment injection gets its own instance. The injectors inside it still read this
   * component's shared provider fields.
   */
  DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectors("fragment"));
  }

  /**
   * The App must be an InjectedApplication and an InjectedService; otherwise the casts throw
   * ClassCastException. The fragment injector is not installed on the App; activities receive one
   * through BaseActivity instead.
   */
  @Override public void inject(App instance) {
    ((InjectedApplication) instance).activityInjector =
        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectors("activity"));
    ((InjectedService) instance).serviceInjector =
        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectors("service"));
    // chatClientProvider is already a DoubleCheck, and DoubleCheck.lazy returns such a provider as
    // it is. The App's Lazy therefore yields the same cached object as any other reader, and
    // nothing is built until the App first calls get().
    instance.componentProvider = DoubleCheck.lazy(this.chatClientProvider);
    // Read eagerly, not lazily, so injecting the App builds RoomListCache and the
    // ContactsContextHolder it depends on right away.
    instance.dataStore = (RoomListCache) this.roomListCacheProvider.get();
  }

  /**
   * Used through create(app), which AndroidInjector.Builder turns into seedInstance followed by
   * build.
   */
  public static final class Builder extends AndroidInjector.Builder<App> {
    private App seedInstance;

    /**
     * The byte argument is never read; the constructor stores nothing.
     */
    public Builder(byte unused) {
    }

    /**
     * Each call with a seed builds a separate component with its own set of cached singletons.
     */
    @Override public AndroidInjector<App> build() {
      // Guards the case where build is called before seedInstance; the message uses App's
      // canonical class name.
      if (seedInstance == null) {
        throw new IllegalStateException(App.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null App, so a null seed never
     * reaches build.
     */
    @Override public void seedInstance(App instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Fills MainActivity's six own fields, then the fields inherited from MainBaseActivity,
   * BaseActivityWithReceiver, BaseTitleActivity and BaseActivity.
   */
  private final class MainActivityInjector implements AndroidInjector.Factory<MainActivity> {
    @Override public AndroidInjector<MainActivity> create(final MainActivity instance) {
      // Wraps the activity given to create. The inject parameter below shadows it, so this
      // injector assumes create and inject receive the same activity, which is how the dispatching
      // injector calls them.
      final Provider activityProvider = InstanceFactory.create(instance);
      return new AndroidInjector<MainActivity>() {
        // Delegates to the component, so each call returns a new dispatching injector over a
        // freshly built fragment map.
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
          return DaggerAppComponent.this.fragmentInjector();
        }

        // Each cast selects which class's field declaration is written. The two navigator
        // assignments below receive different objects (NavigationDrawerPresenter and
        // ActivityNavigator), so they target fields declared on different classes.
        @Override public void inject(MainActivity instance) {
          // Field names are kept as declared: pendingPush receives the cached
          // InviteCodePreferences, and the next line gives appState the RateAppPreferences.
          instance.pendingPush = (InviteCodePreferences) DaggerAppComponent.this.inviteCodePreferencesProvider.get();
          instance.appState = (RateAppPreferences) DaggerAppComponent.this.rateAppPreferencesProvider.get();
          instance.appInfo = (DeviceInfo) DaggerAppComponent.this.deviceInfoProvider.get();
          instance.userSession = (UserSession) DaggerAppComponent.this.userSessionProvider.get();
          instance.areaStore = (AreaStore) DaggerAppComponent.this.areaStoreProvider.get();
          // Cached, built from the App. Every MainActivity receives the same transition manager.
          instance.activityTransitions = (ActivityTransitionManager) DaggerAppComponent.this.activityTransitionManagerProvider.get();
          ((MainBaseActivity) instance).navigator = (NavigationDrawerPresenter) MainPresenterFactory.create(activityProvider, DaggerAppComponent.this.userSessionProvider).get();
          ((MainBaseActivity) instance).accountManager = (MemberStore) DaggerAppComponent.this.memberStoreProvider.get();
          ((MainBaseActivity) instance).profileManager = (UserProfileStore) DaggerAppComponent.this.userProfileStoreProvider.get();
          ((MainBaseActivity) instance).dataStore = (InvitationApi) DaggerAppComponent.this.invitationApiProvider.get();
          ((MainBaseActivity) instance).circleManager = (SettingStore) DaggerAppComponent.this.settingStoreProvider.get();
          ((MainBaseActivity) instance).locationSettings = (DeviceInfo) DaggerAppComponent.this.deviceInfoProvider.get();
          ((MainBaseActivity) instance).permissionRequester = (PermissionDialogPresenter) provider(PermissionDialogPresenterFactory.create(DaggerAppComponent.this.stringResolverProvider, activityProvider)).get();
          ((MainBaseActivity) instance).ghostModeSettings = (GhostModePreferences) DaggerAppComponent.this.ghostModePreferencesProvider.get();
          ((MainBaseActivity) instance).loginManager = (UserSession) DaggerAppComponent.this.userSessionProvider.get();
          ((BaseActivityWithReceiver) instance).navigator = (ActivityNavigator) provider(ActivityNavigatorFactory.create(activityProvider)).get();
          ((BaseActivityWithReceiver) instance).localizationWrapper = (LocalizationWrapper) provider(LocalizationWrapperFactory.create(provider(LoadingDialogFactory.create(activityProvider)), activityProvider)).get();
          ((BaseTitleActivity) instance).holder = (TitleTextHolder) MainHeaderHolderFactory.create(activityProvider).get();
          ((BaseActivity) instance).fragmentManager = (FragmentManager) ActivityFragmentManagerFactory.create(activityProvider).get();
          ((BaseActivity) instance).fragmentInjector = this.fragmentInjector();
          ((BaseActivity) instance).presenter = (FragmentAnimator) MainActivityNavigatorFactory.create(activityProvider).get();
        }
      };
    }
  }

  /**
   * The same inherited fields as MainActivity, without its six own fields. The navigator, header
   * holder and animator come from the MainHost* factories instead of the Main* ones.
   */
  private final class MainHostActivityInjector implements AndroidInjector.Factory<MainHostActivity> {
    @Override public AndroidInjector<MainHostActivity> create(final MainHostActivity instance) {
      final Provider activityProvider = InstanceFactory.create(instance);
      return new AndroidInjector<MainHostActivity>() {
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
          return DaggerAppComponent.this.fragmentInjector();
        }

        @Override public void inject(MainHostActivity instance) {
          ((MainBaseActivity) instance).navigator = (NavigationDrawerPresenter) MainHostPresenterFactory.create(activityProvider, DaggerAppComponent.this.userSessionProvider).get();
          ((MainBaseActivity) instance).accountManager = (MemberStore) DaggerAppComponent.this.memberStoreProvider.get();
          ((MainBaseActivity) instance).profileManager = (UserProfileStore) DaggerAppComponent.this.userProfileStoreProvider.get();
          ((MainBaseActivity) instance).dataStore = (InvitationApi) DaggerAppComponent.this.invitationApiProvider.get();
          ((MainBaseActivity) instance).circleManager = (SettingStore) DaggerAppComponent.this.settingStoreProvider.get();
          ((MainBaseActivity) instance).locationSettings = (DeviceInfo) DaggerAppComponent.this.deviceInfoProvider.get();
          ((MainBaseActivity) instance).permissionRequester = (PermissionDialogPresenter) provider(PermissionDialogPresenterFactory.create(DaggerAppComponent.this.stringResolverProvider, activityProvider)).get();
          ((MainBaseActivity) instance).ghostModeSettings = (GhostModePreferences) DaggerAppComponent.this.ghostModePreferencesProvider.get();
          ((MainBaseActivity) instance).loginManager = (UserSession) DaggerAppComponent.this.userSessionProvider.get();
          ((BaseActivityWithReceiver) instance).navigator = (ActivityNavigator) provider(ActivityNavigatorFactory.create(activityProvider)).get();
          ((BaseActivityWithReceiver) instance).localizationWrapper = (LocalizationWrapper) provider(LocalizationWrapperFactory.create(provider(LoadingDialogFactory.create(activityProvider)), activityProvider)).get();
          ((BaseTitleActivity) instance).holder = (TitleTextHolder) MainHostHeaderHolderFactory.create(activityProvider).get();
          ((BaseActivity) instance).fragmentManager = (FragmentManager) ActivityFragmentManagerFactory.create(activityProvider).get();
          ((BaseActivity) instance).fragmentInjector = this.fragmentInjector();
          ((BaseActivity) instance).presenter = (FragmentAnimator) MainHostNavigatorFactory.create(activityProvider).get();
        }
      };
    }
  }

  /**
   * LoginGreetActivity extends BaseActivityWithLocale and gets no title holder, unlike the
   * receiver-based activities.
   */
  private final class LoginGreetActivityInjector implements AndroidInjector.Factory<LoginGreetActivity> {
    @Override public AndroidInjector<LoginGreetActivity> create(final LoginGreetActivity instance) {
      final Provider activityProvider = InstanceFactory.create(instance);
      return new AndroidInjector<LoginGreetActivity>() {
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
          return DaggerAppComponent.this.fragmentInjector();
        }

        @Override public void inject(LoginGreetActivity instance) {
          // AppInitializer is built over its own ActivityNavigator provider. The navigator field
          // on the next line asks the factory again, so whether the two are one object depends on
          // ActivityNavigatorFactory.
          instance.appInitializer = (AppInitializer) provider(AppInitializerFactory.create(provider(ActivityNavigatorFactory.create(activityProvider)))).get();
          ((BaseActivityWithLocale) instance).navigator = (ActivityNavigator) provider(ActivityNavigatorFactory.create(activityProvider)).get();
          ((BaseActivityWithLocale) instance).localizationWrapper = (LocalizationWrapper) provider(LocalizationWrapperFactory.create(provider(LoadingDialogFactory.create(activityProvider)), activityProvider)).get();
          ((BaseActivity) instance).fragmentManager = (FragmentManager) ActivityFragmentManagerFactory.create(activityProvider).get();
          ((BaseActivity) instance).fragmentInjector = this.fragmentInjector();
          ((BaseActivity) instance).presenter = (FragmentAnimator) LoginGreetNavigatorFactory.create(activityProvider).get();
        }
      };
    }
  }

  /**
   * Same shape as the receiver-based activities, with LoginEmailUiConfig_Factory supplying the
   * title holder.
   */
  private final class LoginEmailActivityInjector implements AndroidInjector.Factory<LoginEmailActivity> {
    @Override public AndroidInjector<LoginEmailActivity> create(final LoginEmailActivity instance) {
      final Provider activityProvider = InstanceFactory.create(instance);
      return new AndroidInjector<LoginEmailActivity>() {
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
          return DaggerAppComponent.this.fragmentInjector();
        }

        @Override public void inject(LoginEmailActivity instance) {
          // presenter2 receives an AppInitializer built the same way as in LoginGreetActivity.
          instance.presenter2 = (AppInitializer) provider(AppInitializerFactory.create(provider(ActivityNavigatorFactory.create(activityProvider)))).get();
          ((BaseActivityWithReceiver) instance).navigator = (ActivityNavigator) provider(ActivityNavigatorFactory.create(activityProvider)).get();
          ((BaseActivityWithReceiver) instance).localizationWrapper = (LocalizationWrapper) provider(LocalizationWrapperFactory.create(provider(LoadingDialogFactory.create(activityProvider)), activityProvider)).get();
          ((BaseTitleActivity) instance).holder = (TitleTextHolder) LoginEmailUiConfig_Factory.create(activityProvider).get();
          ((BaseActivity) instance).fragmentManager = (FragmentManager) ActivityFragmentManagerFactory.create(activityProvider).get();
          ((BaseActivity) instance).fragmentInjector = this.fragmentInjector();
          ((BaseActivity) instance).presenter = (FragmentAnimator) LoginEmailNavigatorFactory.create(activityProvider).get();
        }
      };
    }
  }

  /**
   * A locale-based activity: no title holder, one own field.
   */
  private final class PermissionsActivityInjector implements AndroidInjector.Factory<PermissionsActivity> {
    @Override public AndroidInjector<PermissionsActivity> create(final PermissionsActivity instance) {
      final Provider activityProvider = InstanceFactory.create(instance);
      return new AndroidInjector<PermissionsActivity>() {
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
          return DaggerAppComponent.this.fragmentInjector();
        }

        @Override public void inject(PermissionsActivity instance) {
          // The field named accountManager is typed for DeviceInfo here and receives the cached
          // device info.
          instance.accountManager = (DeviceInfo) DaggerAppComponent.this.deviceInfoProvider.get();
          ((BaseActivityWithLocale) instance).navigator = (ActivityNavigator) provider(ActivityNavigatorFactory.create(activityProvider)).get();
          ((BaseActivityWithLocale) instance).localizationWrapper = (LocalizationWrapper) provider(LocalizationWrapperFactory.create(provider(LoadingDialogFactory.create(activityProvider)), activityProvider)).get();
          ((BaseActivity) instance).fragmentManager = (FragmentManager) ActivityFragmentManagerFactory.create(activityProvider).get();
          ((BaseActivity) instance).fragmentInjector = this.fragmentInjector();
          ((BaseActivity) instance).presenter = (FragmentAnimator) PermissionsNavigatorFactory.create(activityProvider).get();
        }
      };
    }
  }

  /**
   * Only inherited fields; ContactsBackButtonDelegateFactory supplies the title holder and
   * ContactsNavigatorFactory the animator.
   */
  private final class ContactsActivityInjector implements AndroidInjector.Factory<ContactsActivity> {
    @Override public AndroidInjector<ContactsActivity> create(final ContactsActivity instance) {
      final Provider activityProvider = InstanceFactory.create(instance);
      return new AndroidInjector<ContactsActivity>() {
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
          return DaggerAppComponent.this.fragmentInjector();
        }

        @Override public void inject(ContactsActivity instance) {
          ((BaseActivityWithReceiver) instance).navigator = (ActivityNavigator) provider(ActivityNavigatorFactory.create(activityProvider)).get();
          ((BaseActivityWithReceiver) instance).localizationWrapper = (LocalizationWrapper) provider(LocalizationWrapperFactory.create(provider(LoadingDialogFactory.create(activityProvider)), activityProvider)).get();
          ((BaseTitleActivity) instance).holder = (TitleTextHolder) ContactsBackButtonDelegateFactory.create(activityProvider).get();
          ((BaseActivity) instance).fragmentManager = (FragmentManager) ActivityFragmentManagerFactory.create(activityProvider).get();
          ((BaseActivity) instance).fragmentInjector = this.fragmentInjector();
          ((BaseActivity) instance).presenter = (FragmentAnimator) ContactsNavigatorFactory.create(activityProvider).get();
        }
      };
    }
  }

  /**
   * Same shape as ContactsActivity, with the Licence* factories in place of the Contacts* ones.
   */
  private final class LicenceActivityInjector implements AndroidInjector.Factory<LicenceActivity> {
    @Override public AndroidInjector<LicenceActivity> create(final LicenceActivity instance) {
      final Provider activityProvider = InstanceFactory.create(instance);
      return new AndroidInjector<LicenceActivity>() {
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
          return DaggerAppComponent.this.fragmentInjector();
        }

        @Override public void inject(LicenceActivity instance) {
          ((BaseActivityWithReceiver) instance).navigator = (ActivityNavigator) provider(ActivityNavigatorFactory.create(activityProvider)).get();
          ((BaseActivityWithReceiver) instance).localizationWrapper = (LocalizationWrapper) provider(LocalizationWrapperFactory.create(provider(LoadingDialogFactory.create(activityProvider)), activityProvider)).get();
          ((BaseTitleActivity) instance).holder = (TitleTextHolder) LicenceBackButtonDelegateFactory.create(activityProvider).get();
          ((BaseActivity) instance).fragmentManager = (FragmentManager) ActivityFragmentManagerFactory.create(activityProvider).get();
          ((BaseActivity) instance).fragmentInjector = this.fragmentInjector();
          ((BaseActivity) instance).presenter = (FragmentAnimator) LicenceNavigatorFactory.create(activityProvider).get();
        }
      };
    }
  }

  /**
   * Locale-based with no own fields; CameraNavigatorFactory supplies the animator.
   */
  private final class CameraActivityInjector implements AndroidInjector.Factory<CameraActivity> {
    @Override public AndroidInjector<CameraActivity> create(final CameraActivity instance) {
      final Provider activityProvider = InstanceFactory.create(instance);
      return new AndroidInjector<CameraActivity>() {
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
          return DaggerAppComponent.this.fragmentInjector();
        }

        @Override public void inject(CameraActivity instance) {
          ((BaseActivityWithLocale) instance).navigator = (ActivityNavigator) provider(ActivityNavigatorFactory.create(activityProvider)).get();
          ((BaseActivityWithLocale) instance).localizationWrapper = (LocalizationWrapper) provider(LocalizationWrapperFactory.create(provider(LoadingDialogFactory.create(activityProvider)), activityProvider)).get();
          ((BaseActivity) instance).fragmentManager = (FragmentManager) ActivityFragmentManagerFactory.create(activityProvider).get();
          ((BaseActivity) instance).fragmentInjector = this.fragmentInjector();
          ((BaseActivity) instance).presenter = (FragmentAnimator) CameraNavigatorFactory.create(activityProvider).get();
        }
      };
    }
  }

  /**
   * Receiver-based; ChatViewHolderFactory fills the title holder slot.
   */
  private final class ChatActivityInjector implements AndroidInjector.Factory<ChatActivity> {
    @Override public AndroidInjector<ChatActivity> create(final ChatActivity instance) {
      final Provider activityProvider = InstanceFactory.create(instance);
      return new AndroidInjector<ChatActivity>() {
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
          return DaggerAppComponent.this.fragmentInjector();
        }

        @Override public void inject(ChatActivity instance) {
          ((BaseActivityWithReceiver) instance).navigator = (ActivityNavigator) provider(ActivityNavigatorFactory.create(activityProvider)).get();
          ((BaseActivityWithReceiver) instance).localizationWrapper = (LocalizationWrapper) provider(LocalizationWrapperFactory.create(provider(LoadingDialogFactory.create(activityProvider)), activityProvider)).get();
          ((BaseTitleActivity) instance).holder = (TitleTextHolder) ChatViewHolderFactory.create(activityProvider).get();
          ((BaseActivity) instance).fragmentManager = (FragmentManager) ActivityFragmentManagerFactory.create(activityProvider).get();
          ((BaseActivity) instance).fragmentInjector = this.fragmentInjector();
          ((BaseActivity) instance).presenter = (FragmentAnimator) ChatNavigatorFactory.create(activityProvider).get();
        }
      };
    }
  }

  /**
   * Locale-based with only inherited fields, animated by ChatImageNavigatorFactory.
   */
  private final class ChatImageActivityInjector implements AndroidInjector.Factory<ChatImageActivity> {
    @Override public AndroidInjector<ChatImageActivity> create(final ChatImageActivity instance) {
      final Provider activityProvider = InstanceFactory.create(instance);
      return new AndroidInjector<ChatImageActivity>() {
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
          return DaggerAppComponent.this.fragmentInjector();
        }

        @Override public void inject(ChatImageActivity instance) {
          ((BaseActivityWithLocale) instance).navigator = (ActivityNavigator) provider(ActivityNavigatorFactory.create(activityProvider)).get();
          ((BaseActivityWithLocale) instance).localizationWrapper = (LocalizationWrapper) provider(LocalizationWrapperFactory.create(provider(LoadingDialogFactory.create(activityProvider)), activityProvider)).get();
          ((BaseActivity) instance).fragmentManager = (FragmentManager) ActivityFragmentManagerFactory.create(activityProvider).get();
          ((BaseActivity) instance).fragmentInjector = this.fragmentInjector();
          ((BaseActivity) instance).presenter = (FragmentAnimator) ChatImageNavigatorFactory.create(activityProvider).get();
        }
      };
    }
  }

  /**
   * Locale-based, plus one own field taken from the cached invite-code preferences.
   */
  private final class DeepLinkingActivityInjector implements AndroidInjector.Factory<DeepLinkingActivity> {
    @Override public AndroidInjector<DeepLinkingActivity> create(final DeepLinkingActivity instance) {
      final Provider activityProvider = InstanceFactory.create(instance);
      return new AndroidInjector<DeepLinkingActivity>() {
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
          return DaggerAppComponent.this.fragmentInjector();
        }

        @Override public void inject(DeepLinkingActivity instance) {
          // deepLinkPresenter is typed for InviteCodePreferences and gets the same cached object
          // that MainActivity stores in pendingPush.
          instance.deepLinkPresenter = (InviteCodePreferences) DaggerAppComponent.this.inviteCodePreferencesProvider.get();
          ((BaseActivityWithLocale) instance).navigator = (ActivityNavigator) provider(ActivityNavigatorFactory.create(activityProvider)).get();
          ((BaseActivityWithLocale) instance).localizationWrapper = (LocalizationWrapper) provider(LocalizationWrapperFactory.create(provider(LoadingDialogFactory.create(activityProvider)), activityProvider)).get();
          ((BaseActivity) instance).fragmentManager = (FragmentManager) ActivityFragmentManagerFactory.create(activityProvider).get();
          ((BaseActivity) instance).fragmentInjector = this.fragmentInjector();
          ((BaseActivity) instance).presenter = (FragmentAnimator) DeepLinkNavigatorFactory.create(activityProvider).get();
        }
      };
    }
  }

  /**
   * Each fragment injector binds two instances at create time. The fragment becomes the
   * presenter's view and child-fragment source; the activity becomes the fragment's context and
   * the dialog hosts.
   */
  private final class LoginGreetFragmentInjector implements AndroidInjector.Factory<LoginGreetFragment> {
    @Override public AndroidInjector<LoginGreetFragment> create(final LoginGreetFragment instance) {
      // Wraps the fragment given to create; every presenter factory below receives it as its view
      // argument.
      final Provider fragmentProvider = InstanceFactory.create(instance);
      // getActivity() is read when create runs, and InstanceFactory rejects null, so the fragment
      // must already be attached to an activity when it is injected.
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<LoginGreetFragment>() {
        // Writes own fields first, then SharedStateFragment, BaseMvpFragment and BaseFragment
        // fields through casts. The context field receives the activity captured in create.
        @Override public void inject(LoginGreetFragment instance) {
          // The progress dialog is tied to the activity, not the fragment.
          instance.dialogPresenter = (ProgressDialogPresenter) provider(ProgressDialogPresenterFactory.create(activityProvider)).get();
          ((SharedStateFragment) instance).sharedState = (SharedState) provider(SharedStateFactory.getInstance()).get();
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) SocialSignInPresenter_Factory.create(provider(GoogleSignInPresenterFactory.create(activityProvider)), provider(FacebookLoginPresenterFactory.create(fragmentProvider)), DaggerAppComponent.this.authRepositoryProvider, DaggerAppComponent.this.userSessionProvider, fragmentProvider, DaggerAppComponent.this.deviceInfoProvider, DaggerAppComponent.this.membersSyncerProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * EmailSignInPresenter gets only the auth repository, the fragment and device info: no session
   * and no members syncer, unlike the sign-in and sign-up screens.
   */
  private final class LoginEmailFragmentInjector implements AndroidInjector.Factory<LoginEmailFragment> {
    @Override public AndroidInjector<LoginEmailFragment> create(final LoginEmailFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<LoginEmailFragment>() {
        @Override public void inject(LoginEmailFragment instance) {
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) EmailSignInPresenter_Factory.create(DaggerAppComponent.this.authRepositoryProvider, fragmentProvider, DaggerAppComponent.this.deviceInfoProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * EmailCheckPresenter adds the user session to the email screen's inputs, but still gets no
   * members syncer.
   */
  private final class LoginForgotPasswordFragmentInjector implements AndroidInjector.Factory<LoginForgotPasswordFragment> {
    @Override public AndroidInjector<LoginForgotPasswordFragment> create(final LoginForgotPasswordFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<LoginForgotPasswordFragment>() {
        @Override public void inject(LoginForgotPasswordFragment instance) {
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) EmailCheckPresenter_Factory.create(DaggerAppComponent.this.authRepositoryProvider, DaggerAppComponent.this.userSessionProvider, fragmentProvider, DaggerAppComponent.this.deviceInfoProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * PasswordSignInPresenter takes the auth repository, session, fragment, device info and members
   * syncer.
   */
  private final class LoginSignInFragmentInjector implements AndroidInjector.Factory<LoginSignInFragment> {
    @Override public AndroidInjector<LoginSignInFragment> create(final LoginSignInFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<LoginSignInFragment>() {
        @Override public void inject(LoginSignInFragment instance) {
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) PasswordSignInPresenter_Factory.create(DaggerAppComponent.this.authRepositoryProvider, DaggerAppComponent.this.userSessionProvider, fragmentProvider, DaggerAppComponent.this.deviceInfoProvider, DaggerAppComponent.this.membersSyncerProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * SignUpPresenter receives the same five inputs as the password sign-in screen, in the same
   * order.
   */
  private final class LoginSignUpFragmentInjector implements AndroidInjector.Factory<LoginSignUpFragment> {
    @Override public AndroidInjector<LoginSignUpFragment> create(final LoginSignUpFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<LoginSignUpFragment>() {
        @Override public void inject(LoginSignUpFragment instance) {
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) SignUpPresenter_Factory.create(DaggerAppComponent.this.authRepositoryProvider, DaggerAppComponent.this.userSessionProvider, fragmentProvider, DaggerAppComponent.this.deviceInfoProvider, DaggerAppComponent.this.membersSyncerProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * Two own fields plus shared state; the presenter takes device info, the user session and the
   * fragment.
   */
  private final class PermissionsLocationFragmentInjector implements AndroidInjector.Factory<PermissionsLocationFragment> {
    @Override public AndroidInjector<PermissionsLocationFragment> create(final PermissionsLocationFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<PermissionsLocationFragment>() {
        @Override public void inject(PermissionsLocationFragment instance) {
          // The message dialog presenter is built over the activity, like every dialog presenter
          // in these fragment injectors.
          instance.dialogPresenter = (MessageDialogPresenter) provider(MessageDialogPresenterFactory.create(activityProvider)).get();
          // The cached device info; the presenter receives it too, through its own provider
          // argument.
          instance.deviceInfo = (DeviceInfo) DaggerAppComponent.this.deviceInfoProvider.get();
          ((SharedStateFragment) instance).sharedState = (SharedState) provider(SharedStateFactory.getInstance()).get();
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) ConnectionStatePresenterFactory.create(DaggerAppComponent.this.deviceInfoProvider, DaggerAppComponent.this.userSessionProvider, fragmentProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * The presenter is built from the fragment alone; no app-wide providers are involved.
   */
  private final class PermissionsContactsFragmentInjector implements AndroidInjector.Factory<PermissionsContactsFragment> {
    @Override public AndroidInjector<PermissionsContactsFragment> create(final PermissionsContactsFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<PermissionsContactsFragment>() {
        @Override public void inject(PermissionsContactsFragment instance) {
          instance.dialogPresenter = (MessageDialogPresenter) provider(MessageDialogPresenterFactory.create(activityProvider)).get();
          ((SharedStateFragment) instance).sharedState = (SharedState) provider(SharedStateFactory.getInstance()).get();
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) PresenterFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * The map screen takes the largest presenter graph in the component: fifteen inputs, most of
   * them shared providers.
   */
  private final class MainMapFragmentInjector implements AndroidInjector.Factory<MainMapFragment> {
    @Override public AndroidInjector<MainMapFragment> create(final MainMapFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<MainMapFragment>() {
        @Override public void inject(MainMapFragment instance) {
          // Both location providers are cached, so every map fragment receives the same two
          // objects.
          instance.locationUpdatesProvider = (LocationUpdatesProvider) DaggerAppComponent.this.locationUpdatesProviderProvider.get();
          instance.locationProvider = (FusedLastLocationProvider) DaggerAppComponent.this.fusedLastLocationProviderProvider.get();
          // uiExecutor is typed for PermissionDialogPresenter and gets one built from the string
          // resolver and the activity.
          instance.uiExecutor = (PermissionDialogPresenter) provider(PermissionDialogPresenterFactory.create(DaggerAppComponent.this.stringResolverProvider, activityProvider)).get();
          ((BaseMapFragment) instance).markerCache = (MessageStatusStore) MapMarkerCacheFactory.create(activityProvider).get();
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) MemberMapPresenterFactory.create(DaggerAppComponent.this.deviceInfoProvider, DaggerAppComponent.this.deviceInfoProvider, DaggerAppComponent.this.userProfileStoreProvider, DaggerAppComponent.this.userSessionProvider, DaggerAppComponent.this.memberStoreProvider, DaggerAppComponent.this.sensorDataProviderProvider, DaggerAppComponent.this.circleApiProvider, fragmentProvider, DaggerAppComponent.this.membersSyncerProvider, DaggerAppComponent.this.addressGeocoderProvider, DaggerAppComponent.this.roomStateRepositoryProvider, DaggerAppComponent.this.stringResolverProvider, DaggerAppComponent.this.userRepositoryProvider, DaggerAppComponent.this.memberApiProvider, DaggerAppComponent.this.areaStoreProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * A map fragment; its history presenter takes eight inputs, including the location-history store
   * and the geocoder.
   */
  private final class MainLocationHistoryFragmentInjector implements AndroidInjector.Factory<MainLocationHistoryFragment> {
    @Override public AndroidInjector<MainLocationHistoryFragment> create(final MainLocationHistoryFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<MainLocationHistoryFragment>() {
        @Override public void inject(MainLocationHistoryFragment instance) {
          ((BaseMapFragment) instance).markerCache = (MessageStatusStore) MapMarkerCacheFactory.create(activityProvider).get();
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) LocationHistoryPresenterFactory.create(DaggerAppComponent.this.userSessionProvider, DaggerAppComponent.this.memberStoreProvider, fragmentProvider, DaggerAppComponent.this.userRepositoryProvider, DaggerAppComponent.this.locationHistoryStoreProvider, DaggerAppComponent.this.userProfileStoreProvider, DaggerAppComponent.this.addressGeocoderProvider, DaggerAppComponent.this.areaStoreProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * RoomListPresenter takes nine inputs, including ghost-mode preferences, the room list cache and
   * the geocoder.
   */
  private final class MainMembersFragmentInjector implements AndroidInjector.Factory<MainMembersFragment> {
    @Override public AndroidInjector<MainMembersFragment> create(final MainMembersFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<MainMembersFragment>() {
        @Override public void inject(MainMembersFragment instance) {
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) RoomListPresenterFactory.create(DaggerAppComponent.this.deviceInfoProvider, DaggerAppComponent.this.ghostModePreferencesProvider, DaggerAppComponent.this.areaStoreProvider, DaggerAppComponent.this.addressGeocoderProvider, DaggerAppComponent.this.userSessionProvider, DaggerAppComponent.this.roomListCacheProvider, DaggerAppComponent.this.stringResolverProvider, DaggerAppComponent.this.memberStoreProvider, fragmentProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * PagedListPresenterImpl is built from the profile store, circle item repository, session,
   * member store and fragment.
   */
  private final class MainBatteryAlertFragmentInjector implements AndroidInjector.Factory<MainBatteryAlertFragment> {
    @Override public AndroidInjector<MainBatteryAlertFragment> create(final MainBatteryAlertFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<MainBatteryAlertFragment>() {
        @Override public void inject(MainBatteryAlertFragment instance) {
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) PagedListPresenterImplFactory.create(DaggerAppComponent.this.userProfileStoreProvider, DaggerAppComponent.this.circleItemRepositoryProvider, DaggerAppComponent.this.userSessionProvider, DaggerAppComponent.this.memberStoreProvider, fragmentProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * ChangePasswordPresenterImpl takes the member store, the fragment and the settings API, in that
   * order.
   */
  private final class MainChangePasswordFragmentInjector implements AndroidInjector.Factory<MainChangePasswordFragment> {
    @Override public AndroidInjector<MainChangePasswordFragment> create(final MainChangePasswordFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<MainChangePasswordFragment>() {
        @Override public void inject(MainChangePasswordFragment instance) {
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) ChangePasswordPresenterImplFactory.create(DaggerAppComponent.this.memberStoreProvider, fragmentProvider, DaggerAppComponent.this.settingsApiProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * A map fragment whose presenter takes the user repository, geocoder, location updates, profile
   * store, member store and fragment.
   */
  private final class MainCheckInFragmentInjector implements AndroidInjector.Factory<MainCheckInFragment> {
    @Override public AndroidInjector<MainCheckInFragment> create(final MainCheckInFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<MainCheckInFragment>() {
        @Override public void inject(MainCheckInFragment instance) {
          ((BaseMapFragment) instance).markerCache = (MessageStatusStore) MapMarkerCacheFactory.create(activityProvider).get();
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) MapLocationPresenterImplFactory.create(DaggerAppComponent.this.userRepositoryProvider, DaggerAppComponent.this.addressGeocoderProvider, DaggerAppComponent.this.locationUpdatesProviderProvider, DaggerAppComponent.this.userProfileStoreProvider, DaggerAppComponent.this.memberStoreProvider, fragmentProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * InviteCodePresenterImpl takes the circle API, member store and fragment.
   */
  private final class MainCircleCreateFragmentInjector implements AndroidInjector.Factory<MainCircleCreateFragment> {
    @Override public AndroidInjector<MainCircleCreateFragment> create(final MainCircleCreateFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<MainCircleCreateFragment>() {
        @Override public void inject(MainCircleCreateFragment instance) {
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) InviteCodePresenterImplFactory.create(DaggerAppComponent.this.circleApiProvider, DaggerAppComponent.this.memberStoreProvider, fragmentProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * One own field plus an invitations presenter built on the circle and invitation APIs.
   */
  private final class MainCircleInviteFragmentInjector implements AndroidInjector.Factory<MainCircleInviteFragment> {
    @Override public AndroidInjector<MainCircleInviteFragment> create(final MainCircleInviteFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<MainCircleInviteFragment>() {
        @Override public void inject(MainCircleInviteFragment instance) {
          // inviteSearcher is typed for RatingDialogPresenter and receives one bound to the
          // activity.
          instance.inviteSearcher = (RatingDialogPresenter) provider(RatingDialogPresenterFactory.create(activityProvider)).get();
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) InvitationsPresenterImplFactory.create(DaggerAppComponent.this.circleApiProvider, DaggerAppComponent.this.invitationApiProvider, DaggerAppComponent.this.memberStoreProvider, fragmentProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * Same three inputs as the circle-create screen, given to InviteCodeEntryPresenterImpl.
   */
  private final class MainCircleJoinFragmentInjector implements AndroidInjector.Factory<MainCircleJoinFragment> {
    @Override public AndroidInjector<MainCircleJoinFragment> create(final MainCircleJoinFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<MainCircleJoinFragment>() {
        @Override public void inject(MainCircleJoinFragment instance) {
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) InviteCodeEntryPresenterImplFactory.create(DaggerAppComponent.this.circleApiProvider, DaggerAppComponent.this.memberStoreProvider, fragmentProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * This is the fragment CircleSettingsSmsPermissionHelper drives. Its presenter takes ten inputs,
   * among them the chat API, message repository and members syncer.
   */
  private final class MainCircleSettingsFragmentInjector implements AndroidInjector.Factory<MainCircleSettingsFragment> {
    @Override public AndroidInjector<MainCircleSettingsFragment> create(final MainCircleSettingsFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<MainCircleSettingsFragment>() {
        @Override public void inject(MainCircleSettingsFragment instance) {
          // actionHelper gets a ConfirmDialogPresenter over the activity.
          instance.actionHelper = (ConfirmDialogPresenter) provider(ConfirmDialogPresenterFactory.create(activityProvider)).get();
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) CircleSettingsPresenterFactory.create(DaggerAppComponent.this.areaStoreProvider, DaggerAppComponent.this.roomListCacheProvider, DaggerAppComponent.this.stringResolverProvider, DaggerAppComponent.this.userSessionProvider, DaggerAppComponent.this.circleApiProvider, DaggerAppComponent.this.memberStoreProvider, DaggerAppComponent.this.chatApiProvider, DaggerAppComponent.this.messageRepositoryProvider, DaggerAppComponent.this.membersSyncerProvider, fragmentProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * NotePresenterFactory builds the presenter from the circle API, member store and fragment.
   */
  private final class MainCircleSettingsRenameFragmentInjector implements AndroidInjector.Factory<MainCircleSettingsRenameFragment> {
    @Override public AndroidInjector<MainCircleSettingsRenameFragment> create(final MainCircleSettingsRenameFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<MainCircleSettingsRenameFragment>() {
        @Override public void inject(MainCircleSettingsRenameFragment instance) {
          // The field named circleRepository is typed for ConfirmDialogPresenter and gets one over
          // the activity.
          instance.circleRepository = (ConfirmDialogPresenter) provider(ConfirmDialogPresenterFactory.create(activityProvider)).get();
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) NotePresenterFactory.create(DaggerAppComponent.this.circleApiProvider, DaggerAppComponent.this.memberStoreProvider, fragmentProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * LocationPresenter combines the geocoder, user repository, both location providers and the
   * member store.
   */
  private final class MainHelpAlertFragmentInjector implements AndroidInjector.Factory<MainHelpAlertFragment> {
    @Override public AndroidInjector<MainHelpAlertFragment> create(final MainHelpAlertFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<MainHelpAlertFragment>() {
        @Override public void inject(MainHelpAlertFragment instance) {
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) LocationPresenter_Factory.create(DaggerAppComponent.this.addressGeocoderProvider, DaggerAppComponent.this.userRepositoryProvider, DaggerAppComponent.this.fusedLastLocationProviderProvider, DaggerAppComponent.this.locationUpdatesProviderProvider, DaggerAppComponent.this.memberStoreProvider, fragmentProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * CircleInfoPresenterImpl takes the member store, fragment, setting store and invitation API,
   * with the fragment second.
   */
  private final class MainInvitationFragmentInjector implements AndroidInjector.Factory<MainInvitationFragment> {
    @Override public AndroidInjector<MainInvitationFragment> create(final MainInvitationFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<MainInvitationFragment>() {
        @Override public void inject(MainInvitationFragment instance) {
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) CircleInfoPresenterImplFactory.create(DaggerAppComponent.this.memberStoreProvider, fragmentProvider, DaggerAppComponent.this.settingStoreProvider, DaggerAppComponent.this.invitationApiProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * LiveLocationPresenterImpl takes the location API, live-location preferences, member store,
   * social apps provider and fragment.
   */
  private final class MainLiveLocationCreateFragmentInjector implements AndroidInjector.Factory<MainLiveLocationCreateFragment> {
    @Override public AndroidInjector<MainLiveLocationCreateFragment> create(final MainLiveLocationCreateFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<MainLiveLocationCreateFragment>() {
        @Override public void inject(MainLiveLocationCreateFragment instance) {
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) LiveLocationPresenterImplFactory.create(DaggerAppComponent.this.locationApiProvider, DaggerAppComponent.this.liveLocationPreferencesProvider, DaggerAppComponent.this.memberStoreProvider, DaggerAppComponent.this.socialAppsProviderProvider, fragmentProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * The same five inputs as the live-location create screen, given to CountdownPresenterImpl.
   */
  private final class MainLiveLocationReadyFragmentInjector implements AndroidInjector.Factory<MainLiveLocationReadyFragment> {
    @Override public AndroidInjector<MainLiveLocationReadyFragment> create(final MainLiveLocationReadyFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<MainLiveLocationReadyFragment>() {
        @Override public void inject(MainLiveLocationReadyFragment instance) {
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) CountdownPresenterImplFactory.create(DaggerAppComponent.this.locationApiProvider, DaggerAppComponent.this.liveLocationPreferencesProvider, DaggerAppComponent.this.memberStoreProvider, DaggerAppComponent.this.socialAppsProviderProvider, fragmentProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * A map fragment whose PlaceEditPresenter takes seven inputs, including the place repository,
   * place API and geocoder.
   */
  private final class MainPlaceInfoFragmentInjector implements AndroidInjector.Factory<MainPlaceInfoFragment> {
    @Override public AndroidInjector<MainPlaceInfoFragment> create(final MainPlaceInfoFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<MainPlaceInfoFragment>() {
        @Override public void inject(MainPlaceInfoFragment instance) {
          ((BaseMapFragment) instance).markerCache = (MessageStatusStore) MapMarkerCacheFactory.create(activityProvider).get();
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) PlaceEditPresenter_Factory.create(DaggerAppComponent.this.placeRepositoryProvider, DaggerAppComponent.this.fusedLastLocationProviderProvider, DaggerAppComponent.this.userProfileStoreProvider, DaggerAppComponent.this.addressGeocoderProvider, DaggerAppComponent.this.placeApiProvider, DaggerAppComponent.this.memberStoreProvider, fragmentProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * PlaceListPresenter takes the string resolver, place repository, place API, geocoder, member
   * store and fragment.
   */
  private final class MainPlaceListFragmentInjector implements AndroidInjector.Factory<MainPlaceListFragment> {
    @Override public AndroidInjector<MainPlaceListFragment> create(final MainPlaceListFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<MainPlaceListFragment>() {
        @Override public void inject(MainPlaceListFragment instance) {
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) PlaceListPresenter_Factory.create(DaggerAppComponent.this.stringResolverProvider, DaggerAppComponent.this.placeRepositoryProvider, DaggerAppComponent.this.placeApiProvider, DaggerAppComponent.this.addressGeocoderProvider, DaggerAppComponent.this.memberStoreProvider, fragmentProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * A map fragment with a warning dialog field; its presenter takes seven inputs.
   */
  private final class MainPlaceMembersFragmentInjector implements AndroidInjector.Factory<MainPlaceMembersFragment> {
    @Override public AndroidInjector<MainPlaceMembersFragment> create(final MainPlaceMembersFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<MainPlaceMembersFragment>() {
        @Override public void inject(MainPlaceMembersFragment instance) {
          // The warning dialog presenter is built over the activity.
          instance.warningDialogPresenter = (WarningDialogPresenter) provider(WarningDialogPresenterFactory.create(activityProvider)).get();
          ((BaseMapFragment) instance).markerCache = (MessageStatusStore) MapMarkerCacheFactory.create(activityProvider).get();
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) PlaceMembersPresenterImplFactory.create(DaggerAppComponent.this.userSessionProvider, DaggerAppComponent.this.placeApiProvider, DaggerAppComponent.this.addressGeocoderProvider, DaggerAppComponent.this.placeRepositoryProvider, DaggerAppComponent.this.userProfileStoreProvider, DaggerAppComponent.this.memberStoreProvider, fragmentProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * One own field plus a presenter built from six inputs, with the fragment second.
   */
  private final class MainProfileEditFragmentInjector implements AndroidInjector.Factory<MainProfileEditFragment> {
    @Override public AndroidInjector<MainProfileEditFragment> create(final MainProfileEditFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<MainProfileEditFragment>() {
        @Override public void inject(MainProfileEditFragment instance) {
          // confirmDialogs is typed for ErrorDialogPresenter and receives one over the activity.
          instance.confirmDialogs = (ErrorDialogPresenter) provider(ErrorDialogPresenterFactory.create(activityProvider)).get();
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) MainProfileEditPresenterImplFactory.create(DaggerAppComponent.this.memberStoreProvider, fragmentProvider, DaggerAppComponent.this.areaStoreProvider, DaggerAppComponent.this.settingsApiProvider, DaggerAppComponent.this.userSessionProvider, DaggerAppComponent.this.userProfileStoreProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * MainProfileOwnPresenterFactory takes the string resolver, settings API, area store, session,
   * member store and fragment.
   */
  private final class MainProfileOwnFragmentInjector implements AndroidInjector.Factory<MainProfileOwnFragment> {
    @Override public AndroidInjector<MainProfileOwnFragment> create(final MainProfileOwnFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<MainProfileOwnFragment>() {
        @Override public void inject(MainProfileOwnFragment instance) {
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) MainProfileOwnPresenterFactory.create(DaggerAppComponent.this.stringResolverProvider, DaggerAppComponent.this.settingsApiProvider, DaggerAppComponent.this.areaStoreProvider, DaggerAppComponent.this.userSessionProvider, DaggerAppComponent.this.memberStoreProvider, fragmentProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * Like the own-profile screen, but with the member API in place of the settings API.
   */
  private final class OtherProfileFragmentInjector implements AndroidInjector.Factory<OtherProfileFragment> {
    @Override public AndroidInjector<OtherProfileFragment> create(final OtherProfileFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<OtherProfileFragment>() {
        @Override public void inject(OtherProfileFragment instance) {
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) OtherProfilePresenterImplFactory.create(DaggerAppComponent.this.stringResolverProvider, DaggerAppComponent.this.areaStoreProvider, DaggerAppComponent.this.memberApiProvider, DaggerAppComponent.this.userSessionProvider, DaggerAppComponent.this.memberStoreProvider, fragmentProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * MembersPresenterImpl takes the string resolver, session, member store and fragment.
   */
  private final class MainRoomsFragmentInjector implements AndroidInjector.Factory<MainRoomsFragment> {
    @Override public AndroidInjector<MainRoomsFragment> create(final MainRoomsFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<MainRoomsFragment>() {
        @Override public void inject(MainRoomsFragment instance) {
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) MembersPresenterImplFactory.create(DaggerAppComponent.this.stringResolverProvider, DaggerAppComponent.this.userSessionProvider, DaggerAppComponent.this.memberStoreProvider, fragmentProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * SettingsPresenterImpl takes the profile store, settings API, member store and fragment.
   */
  private final class MainSettingsAppFragmentInjector implements AndroidInjector.Factory<MainSettingsAppFragment> {
    @Override public AndroidInjector<MainSettingsAppFragment> create(final MainSettingsAppFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<MainSettingsAppFragment>() {
        @Override public void inject(MainSettingsAppFragment instance) {
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) SettingsPresenterImplFactory.create(DaggerAppComponent.this.userProfileStoreProvider, DaggerAppComponent.this.settingsApiProvider, DaggerAppComponent.this.memberStoreProvider, fragmentProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * MenuPresenterImpl takes only the member store and the fragment; one own dialog field is also
   * set.
   */
  private final class MainSettingsFragmentInjector implements AndroidInjector.Factory<MainSettingsFragment> {
    @Override public AndroidInjector<MainSettingsFragment> create(final MainSettingsFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<MainSettingsFragment>() {
        @Override public void inject(MainSettingsFragment instance) {
          // runner is typed for InfoDialogPresenter and gets one over the activity.
          instance.runner = (InfoDialogPresenter) provider(InfoDialogPresenterFactory.create(activityProvider)).get();
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) MenuPresenterImplFactory.create(DaggerAppComponent.this.memberStoreProvider, fragmentProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * The language presenter receives languageProviderProvider, which PushPreferencesFactory fills.
   */
  private final class MainSettingsLanguageFragmentInjector implements AndroidInjector.Factory<MainSettingsLanguageFragment> {
    @Override public AndroidInjector<MainSettingsLanguageFragment> create(final MainSettingsLanguageFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<MainSettingsLanguageFragment>() {
        @Override public void inject(MainSettingsLanguageFragment instance) {
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) LanguagePresenterImplFactory.create(DaggerAppComponent.this.languageProviderProvider, DaggerAppComponent.this.memberStoreProvider, fragmentProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * SelectionPresenterImpl takes the circle item repository, member store and fragment.
   */
  private final class MainSpeedLimitFragmentInjector implements AndroidInjector.Factory<MainSpeedLimitFragment> {
    @Override public AndroidInjector<MainSpeedLimitFragment> create(final MainSpeedLimitFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<MainSpeedLimitFragment>() {
        @Override public void inject(MainSpeedLimitFragment instance) {
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) SelectionPresenterImplFactory.create(DaggerAppComponent.this.circleItemRepositoryProvider, DaggerAppComponent.this.memberStoreProvider, fragmentProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * PremiumPresenterImpl takes only the member store and the fragment.
   */
  private final class PremiumFragmentInjector implements AndroidInjector.Factory<PremiumFragment> {
    @Override public AndroidInjector<PremiumFragment> create(final PremiumFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<PremiumFragment>() {
        @Override public void inject(PremiumFragment instance) {
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) PremiumPresenterImplFactory.create(DaggerAppComponent.this.memberStoreProvider, fragmentProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * SharePresenter is the only consumer of observableLookupProvider, and it also takes the social
   * apps provider.
   */
  private final class SocialInviteFragmentInjector implements AndroidInjector.Factory<SocialInviteFragment> {
    @Override public AndroidInjector<SocialInviteFragment> create(final SocialInviteFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<SocialInviteFragment>() {
        @Override public void inject(SocialInviteFragment instance) {
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) SharePresenterFactory.create(DaggerAppComponent.this.memberStoreProvider, fragmentProvider, DaggerAppComponent.this.observableLookupProvider, DaggerAppComponent.this.socialAppsProviderProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * LicencePresenter is built from the fragment alone.
   */
  private final class LicenceFragmentInjector implements AndroidInjector.Factory<LicenceFragment> {
    @Override public AndroidInjector<LicenceFragment> create(final LicenceFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<LicenceFragment>() {
        @Override public void inject(LicenceFragment instance) {
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) LicencePresenterFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * ContactsPresenter takes the session, room list cache, string resolver and fragment, and no
   * member store.
   */
  private final class ContactsFragmentInjector implements AndroidInjector.Factory<ContactsFragment> {
    @Override public AndroidInjector<ContactsFragment> create(final ContactsFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<ContactsFragment>() {
        @Override public void inject(ContactsFragment instance) {
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) ContactsPresenterFactory.create(DaggerAppComponent.this.userSessionProvider, DaggerAppComponent.this.roomListCacheProvider, DaggerAppComponent.this.stringResolverProvider, fragmentProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * The camera presenter takes the member store and the fragment; shared state is set too.
   */
  private final class CameraFragmentInjector implements AndroidInjector.Factory<CameraFragment> {
    @Override public AndroidInjector<CameraFragment> create(final CameraFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<CameraFragment>() {
        @Override public void inject(CameraFragment instance) {
          ((SharedStateFragment) instance).sharedState = (SharedState) provider(SharedStateFactory.getInstance()).get();
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) CameraFragmentPresenterFactory.create(DaggerAppComponent.this.memberStoreProvider, fragmentProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * Same shape as CameraFragment, with its own approve presenter factory.
   */
  private final class CameraApproveFragmentInjector implements AndroidInjector.Factory<CameraApproveFragment> {
    @Override public AndroidInjector<CameraApproveFragment> create(final CameraApproveFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<CameraApproveFragment>() {
        @Override public void inject(CameraApproveFragment instance) {
          ((SharedStateFragment) instance).sharedState = (SharedState) provider(SharedStateFactory.getInstance()).get();
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) CameraApproveFragmentPresenterFactory.create(DaggerAppComponent.this.memberStoreProvider, fragmentProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * The chat screen fills six own fields before the usual presenter and base fields.
   */
  private final class ChatFragmentInjector implements AndroidInjector.Factory<ChatFragment> {
    @Override public AndroidInjector<ChatFragment> create(final ChatFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<ChatFragment>() {
        @Override public void inject(ChatFragment instance) {
          // A new AudioController is built on every injection, over the cached api config.
          instance.audioController = (AudioController) provider(new Provider() { public Object get() { return new AudioController((ApiConfig) DaggerAppComponent.this.apiConfigProvider.get()); } }).get();
          // The message repository is unscoped, so this get() asks MessageRepositoryFactory again.
          instance.chatService = (MessageRepository) DaggerAppComponent.this.messageRepositoryProvider.get();
          // chatNetwork is typed for MessageStatusStore and receives the one MapMarkerCacheFactory
          // builds over the activity.
          instance.chatNetwork = (MessageStatusStore) provider(MapMarkerCacheFactory.create(activityProvider)).get();
          // A new MessageSender is built per injection with a new ChatFileUploader. Its other four
          // inputs come from cached providers, plus the App.
          instance.messageSender = (MessageSender) provider(new Provider() { public Object get() { return new MessageSender((AwsCredentialsRepository) DaggerAppComponent.this.awsCredentialsRepositoryProvider.get(), (UserSession) DaggerAppComponent.this.userSessionProvider.get(), (ChatApi) DaggerAppComponent.this.chatApiProvider.get(), (ChatFileUploader) provider(new Provider() { public Object get() { return new ChatFileUploader(); } }).get(), (App) DaggerAppComponent.this.appProvider.get()); } }).get();
          // The room state repository is unscoped, like the message repository two lines above.
          instance.roomRepository = (RoomStateRepository) DaggerAppComponent.this.roomStateRepositoryProvider.get();
          // The same cached session the chat presenter's inputs share.
          instance.userSession = (UserSession) DaggerAppComponent.this.userSessionProvider.get();
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) ChatPresenterFactory.create(DaggerAppComponent.this.memberStoreProvider, fragmentProvider).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * The presenter is built by its constructor rather than by a factory. The fragment must
   * implement CircleListView, or the cast throws ClassCastException.
   */
  private final class MainCircleListFragmentInjector implements AndroidInjector.Factory<MainCircleListFragment> {
    @Override public AndroidInjector<MainCircleListFragment> create(final MainCircleListFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<MainCircleListFragment>() {
        @Override public void inject(MainCircleListFragment instance) {
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) new ItemActionsPresenterImpl((MemberStore) DaggerAppComponent.this.memberStoreProvider.get(), (CircleListView) instance);
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * Constructor-built presenter from the circle API, member store and the fragment cast to
   * MainCircleMembersView.
   */
  private final class MainCircleMembersFragmentInjector implements AndroidInjector.Factory<MainCircleMembersFragment> {
    @Override public AndroidInjector<MainCircleMembersFragment> create(final MainCircleMembersFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<MainCircleMembersFragment>() {
        @Override public void inject(MainCircleMembersFragment instance) {
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) new MainCircleMembersPresenterImpl((CircleApi) DaggerAppComponent.this.circleApiProvider.get(), (MemberStore) DaggerAppComponent.this.memberStoreProvider.get(), (MainCircleMembersView) instance);
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * Constructor-built presenter from the member store, profile store and the fragment cast to
   * MainEmptyView.
   */
  private final class MainEmptyFragmentInjector implements AndroidInjector.Factory<MainEmptyFragment> {
    @Override public AndroidInjector<MainEmptyFragment> create(final MainEmptyFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<MainEmptyFragment>() {
        @Override public void inject(MainEmptyFragment instance) {
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) new MainEmptyPresenterImpl((MemberStore) DaggerAppComponent.this.memberStoreProvider.get(), (UserProfileStore) DaggerAppComponent.this.userProfileStoreProvider.get(), (MainEmptyView) instance);
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * SettingsListPresenter_Factory builds the presenter from the member store and fragment.
   */
  private final class MainFAQFragmentInjector implements AndroidInjector.Factory<MainFAQFragment> {
    @Override public AndroidInjector<MainFAQFragment> create(final MainFAQFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<MainFAQFragment>() {
        @Override public void inject(MainFAQFragment instance) {
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) SettingsListPresenter_Factory.create(DaggerAppComponent.this.memberStoreProvider, fragmentProvider).get();
          // A new FaqDataSource per injection; the provider wrapper calls its constructor once.
          instance.faqDataSource = (FaqDataSource) provider(new Provider() { public Object get() { return new FaqDataSource(); } }).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * NotificationSettingsPresenter_Factory is the only consumer of deviceTypePreferencesProvider.
   */
  private final class MainFAQDetailFragmentInjector implements AndroidInjector.Factory<MainFAQDetailFragment> {
    @Override public AndroidInjector<MainFAQDetailFragment> create(final MainFAQDetailFragment instance) {
      final Provider fragmentProvider = InstanceFactory.create(instance);
      final Provider activityProvider = InstanceFactory.create(instance.getActivity());
      return new AndroidInjector<MainFAQDetailFragment>() {
        @Override public void inject(MainFAQDetailFragment instance) {
          ((BaseMvpFragment) instance).presenter = (PresenterLifecycle) NotificationSettingsPresenter_Factory.create(DaggerAppComponent.this.deviceTypePreferencesProvider, DaggerAppComponent.this.stringResolverProvider, DaggerAppComponent.this.userProfileStoreProvider, DaggerAppComponent.this.memberStoreProvider, fragmentProvider).get();
          // Like MainFAQFragment, this fragment gets a new FaqDataSource of its own.
          instance.faqDataSource = (FaqDataSource) provider(new Provider() { public Object get() { return new FaqDataSource(); } }).get();
          ((BaseFragment) instance).childFragmentManager = (FragmentManager) ChildFragmentManagerFactory.create(fragmentProvider).get();
          ((BaseFragment) instance).context = (Context) activityProvider.get();
          ((BaseFragment) instance).fragmentInjector = DaggerAppComponent.this.fragmentInjector();
        }
      };
    }
  }

  /**
   * Its inject writes no fields. Dispatch still succeeds, so the service runs with no injected
   * fields.
   */
  private final class ActivityTransitionIntentServiceInjector implements AndroidInjector.Factory<ActivityTransitionIntentService> {
    @Override public AndroidInjector<ActivityTransitionIntentService> create(final ActivityTransitionIntentService instance) {
      return new AndroidInjector<ActivityTransitionIntentService>() {
        @Override public void inject(ActivityTransitionIntentService instance) {
        }
      };
    }
  }

  /**
   * Also an empty injector, registered under BaseServiceComponent in the service map.
   */
  private final class BaseServiceComponentInjector implements AndroidInjector.Factory<BaseServiceComponent> {
    @Override public AndroidInjector<BaseServiceComponent> create(final BaseServiceComponent instance) {
      return new AndroidInjector<BaseServiceComponent>() {
        @Override public void inject(BaseServiceComponent instance) {
        }
      };
    }
  }

  /**
   * Another service whose inject sets nothing.
   */
  private final class FirebaseIntentServiceInjector implements AndroidInjector.Factory<FirebaseIntentService> {
    @Override public AndroidInjector<FirebaseIntentService> create(final FirebaseIntentService instance) {
      return new AndroidInjector<FirebaseIntentService>() {
        @Override public void inject(FirebaseIntentService instance) {
        }
      };
    }
  }

  /**
   * Empty inject, like the other location-event services.
   */
  private final class GeofenceTransitionsIntentServiceInjector implements AndroidInjector.Factory<GeofenceTransitionsIntentService> {
    @Override public AndroidInjector<GeofenceTransitionsIntentService> create(final GeofenceTransitionsIntentService instance) {
      return new AndroidInjector<GeofenceTransitionsIntentService>() {
        @Override public void inject(GeofenceTransitionsIntentService instance) {
        }
      };
    }
  }

  /**
   * Nothing is injected into LocationService.
   */
  private final class LocationServiceInjector implements AndroidInjector.Factory<LocationService> {
    @Override public AndroidInjector<LocationService> create(final LocationService instance) {
      return new AndroidInjector<LocationService>() {
        @Override public void inject(LocationService instance) {
        }
      };
    }
  }

  /**
   * Like every service injector here, it ignores the create() argument and writes only to the
   * instance passed to inject.
   */
  private final class NetworkLocationIntentServiceInjector implements AndroidInjector.Factory<NetworkLocationIntentService> {
    @Override public AndroidInjector<NetworkLocationIntentService> create(final NetworkLocationIntentService instance) {
      return new AndroidInjector<NetworkLocationIntentService>() {
        @Override public void inject(NetworkLocationIntentService instance) {
          // The field named locationApi is typed for UserRepository and receives the cached user
          // repository.
          instance.locationApi = (UserRepository) DaggerAppComponent.this.userRepositoryProvider.get();
          // settingsStorage is typed for AddressGeocoder and gets the cached geocoder.
          instance.settingsStorage = (AddressGeocoder) DaggerAppComponent.this.addressGeocoderProvider.get();
        }
      };
    }
  }

  /**
   * Sets two fields, one of them lazily.
   */
  private final class NetworkSettingsIntentServiceInjector implements AndroidInjector.Factory<NetworkSettingsIntentService> {
    @Override public AndroidInjector<NetworkSettingsIntentService> create(final NetworkSettingsIntentService instance) {
      return new AndroidInjector<NetworkSettingsIntentService>() {
        @Override public void inject(NetworkSettingsIntentService instance) {
          // The same cached user repository as NetworkLocationIntentService.
          instance.locationApi = (UserRepository) DaggerAppComponent.this.userRepositoryProvider.get();
          // circleItemRepositoryProvider is not a DoubleCheck, so DoubleCheck.lazy wraps it anew.
          // Each service instance builds its repository on first get() and keeps that one
          // afterwards.
          instance.userSessionProvider = DoubleCheck.lazy(DaggerAppComponent.this.circleItemRepositoryProvider);
        }
      };
    }
  }

  /**
   * Three cached objects, all read at injection time.
   */
  private final class NetworkSimpleIntentServiceInjector implements AndroidInjector.Factory<NetworkSimpleIntentService> {
    @Override public AndroidInjector<NetworkSimpleIntentService> create(final NetworkSimpleIntentService instance) {
      return new AndroidInjector<NetworkSimpleIntentService>() {
        @Override public void inject(NetworkSimpleIntentService instance) {
          // The cached settings API, shared with the presenters that take settingsApiProvider.
          instance.settingsApi = (SettingsApi) DaggerAppComponent.this.settingsApiProvider.get();
          // The cached user repository, the same object the other network services receive.
          instance.userRepository = (UserRepository) DaggerAppComponent.this.userRepositoryProvider.get();
          // The cached ghost-mode preferences, shared with the members-list presenter and the main
          // activities.
          instance.ghostModePreferences = (GhostModePreferences) DaggerAppComponent.this.ghostModePreferencesProvider.get();
        }
      };
    }
  }

  /**
   * Gets only the auth repository, which is built without a token interceptor.
   */
  private final class NetworkSimpleNotAuthIntentServiceInjector implements AndroidInjector.Factory<NetworkSimpleNotAuthIntentService> {
    @Override public AndroidInjector<NetworkSimpleNotAuthIntentService> create(final NetworkSimpleNotAuthIntentService instance) {
      return new AndroidInjector<NetworkSimpleNotAuthIntentService>() {
        @Override public void inject(NetworkSimpleNotAuthIntentService instance) {
          // The cached auth repository shared with the sign-in presenters.
          instance.authRepository = (AuthRepository) DaggerAppComponent.this.authRepositoryProvider.get();
        }
      };
    }
  }

  /**
   * An empty injector; nothing is set on the real-time location service.
   */
  private final class RealTimeLocationServiceInjector implements AndroidInjector.Factory<RealTimeLocationService> {
    @Override public AndroidInjector<RealTimeLocationService> create(final RealTimeLocationService instance) {
      return new AndroidInjector<RealTimeLocationService>() {
        @Override public void inject(RealTimeLocationService instance) {
        }
      };
    }
  }

  /**
   * The socket service's injector is empty as well.
   */
  private final class SocketServiceInjector implements AndroidInjector.Factory<SocketService> {
    @Override public AndroidInjector<SocketService> create(final SocketService instance) {
      return new AndroidInjector<SocketService>() {
        @Override public void inject(SocketService instance) {
        }
      };
    }
  }

}
