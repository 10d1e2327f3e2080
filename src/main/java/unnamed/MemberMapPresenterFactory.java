/*
 * Dagger factory that builds a new MemberMapPresenterImpl on every get call. It pulls one value
 * from each of fifteen providers and passes them to the presenter's constructor in a fixed order.
 * The constructor is private, so create is the only way to obtain the factory. The providers are
 * held unchanged for the factory's life, and whether each get yields fresh or shared dependencies
 * depends on the providers themselves.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberMapPresenterFactory implements Factory< MemberMapPresenterImpl >
{
	/**
	 * Two providers share the DeviceInfo type; this one fills the presenter's first parameter,
	 * which the presenter keeps as networkState and uses in isRoomHost and isOnline.
	 */
	private final Provider< DeviceInfo >          networkStateProvider;
	/**
	 * Second DeviceInfo provider, fed to the presenter's second parameter and kept as
	 * locationHelper for isLocationEnabled; swapping the two still compiles but swaps their roles
	 * in the presenter.
	 */
	private final Provider< DeviceInfo >      locationHelperProvider;
	/**
	 * Field names here don't always follow the types they carry: this provider yields a
	 * UserProfileStore, which the presenter hands to its base class. Wiring goes by position in
	 * get, not by name.
	 */
	private final Provider< UserProfileStore >    schedulersProvider;
	private final Provider< UserSession >         userSessionProvider;
	private final Provider< MemberStore >     roomChangeSourceProvider;
	private final Provider< SensorDataProvider > sensorHelperProvider;
	private final Provider< CircleApi >            mapHelperProvider;
	private final Provider< MemberMapView >          memberMapViewProvider;
	private final Provider< MembersSyncer >       locationRequesterProvider;
	private final Provider< AddressGeocoder >     geocoderProvider;
	private final Provider< RoomStateRepository > memberStoreProvider;
	private final Provider< StringResolver >      resourceHelperProvider;
	private final Provider< UserRepository >      roomRepositoryProvider;
	private final Provider< MemberApi >           memberApiProvider;
	private final Provider< AreaStore >           memberCacheProvider;

	private MemberMapPresenterFactory (

			final Provider< DeviceInfo > networkStateProvider,
			final Provider< DeviceInfo > locationHelperProvider,
			final Provider< UserProfileStore > schedulersProvider,
			final Provider< UserSession > userSessionProvider,
			final Provider< MemberStore > roomChangeSourceProvider,
			final Provider< SensorDataProvider > sensorHelperProvider,
			final Provider< CircleApi > mapHelperProvider,
			final Provider< MemberMapView > memberMapViewProvider,
			final Provider< MembersSyncer > locationRequesterProvider,
			final Provider< AddressGeocoder > geocoderProvider,
			final Provider< RoomStateRepository > memberStoreProvider,
			final Provider< StringResolver > resourceHelperProvider,
			final Provider< UserRepository > roomRepositoryProvider,
			final Provider< MemberApi > memberApiProvider,
			final Provider< AreaStore > memberCacheProvider
	)
	{

		super ();
		this.networkStateProvider = networkStateProvider;
		this.locationHelperProvider = locationHelperProvider;
		this.schedulersProvider = schedulersProvider;
		this.userSessionProvider = userSessionProvider;
		this.roomChangeSourceProvider = roomChangeSourceProvider;
		this.sensorHelperProvider = sensorHelperProvider;
		this.mapHelperProvider = mapHelperProvider;
		this.memberMapViewProvider = memberMapViewProvider;
		this.locationRequesterProvider = locationRequesterProvider;
		this.geocoderProvider = geocoderProvider;
		this.memberStoreProvider = memberStoreProvider;
		this.resourceHelperProvider = resourceHelperProvider;
		this.roomRepositoryProvider = roomRepositoryProvider;
		this.memberApiProvider = memberApiProvider;
		this.memberCacheProvider = memberCacheProvider;
	}

	@Override
	public MemberMapPresenterImpl get ()
	{
		// Calls each provider's get once per presenter, in the order of the presenter's
		// constructor parameters; for the two DeviceInfo values that order is the only link
		// between provider and parameter.
		return new MemberMapPresenterImpl ( networkStateProvider.get (), locationHelperProvider.get (), schedulersProvider.get (), userSessionProvider
				.get (), roomChangeSourceProvider.get (), sensorHelperProvider.get (), mapHelperProvider.get (),
		                                    memberMapViewProvider.get (), locationRequesterProvider.get (), geocoderProvider.get (),
		                                    memberStoreProvider.get (), resourceHelperProvider.get (), roomRepositoryProvider.get (), memberApiProvider
				                                    .get (), memberCacheProvider.get () );
	}

	/**
	 * Static entry point, needed because the constructor is private; the fifteen providers are
	 * passed through in the same order without any null check.
	 */
	public static MemberMapPresenterFactory create (

			final Provider< DeviceInfo > networkStateProvider,
			final Provider< DeviceInfo > locationHelperProvider,
			final Provider< UserProfileStore > schedulersProvider,
			final Provider< UserSession > userSessionProvider,
			final Provider< MemberStore > roomChangeSourceProvider,
			final Provider< SensorDataProvider > sensorHelperProvider,
			final Provider< CircleApi > mapHelperProvider,
			final Provider< MemberMapView > memberMapViewProvider,
			final Provider< MembersSyncer > locationRequesterProvider,
			final Provider< AddressGeocoder > geocoderProvider,
			final Provider< RoomStateRepository > memberStoreProvider,
			final Provider< StringResolver > resourceHelperProvider,
			final Provider< UserRepository > roomRepositoryProvider,
			final Provider< MemberApi > memberApiProvider,
			final Provider< AreaStore > memberCacheProvider
	)
	{
		return new MemberMapPresenterFactory ( networkStateProvider, locationHelperProvider, schedulersProvider, userSessionProvider,
		                                       roomChangeSourceProvider, sensorHelperProvider, mapHelperProvider, memberMapViewProvider,
		                                       locationRequesterProvider, geocoderProvider, memberStoreProvider, resourceHelperProvider,
		                                       roomRepositoryProvider, memberApiProvider, memberCacheProvider );
	}
}
