/*
 * Dagger factory that creates a new RoomListPresenterImpl on every get call from nine providers,
 * handing their values to the presenter's constructor in the same order. The constructor is
 * private, so only the static create method builds the factory, and the providers are kept
 * unchanged for the factory's life.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomListPresenterFactory implements Factory< RoomListPresenterImpl >
{
	private final Provider< DeviceInfo >       networkStateProvider;
	private final Provider< GhostModePreferences >         shareSettingsProvider;
	private final Provider< AreaStore >        memberCacheProvider;
	private final Provider< AddressGeocoder >  geocoderProvider;
	private final Provider< UserSession >      userSessionProvider;
	private final Provider< RoomListCache >    roomCacheProvider;
	private final Provider< StringResolver >   resourceHelperProvider;
	private final Provider< MemberStore >      roomChangeSourceProvider;
	/**
	 * This provider yields a PlaceSelectionView, which the presenter takes as its view; wiring
	 * goes by position in get, not by field name.
	 */
	private final Provider< PlaceSelectionView > roomListViewProvider;

	private RoomListPresenterFactory (

			final Provider< DeviceInfo > networkStateProvider,
			final Provider< GhostModePreferences > shareSettingsProvider,
			final Provider< AreaStore > memberCacheProvider,
			final Provider< AddressGeocoder > geocoderProvider,
			final Provider< UserSession > userSessionProvider,
			final Provider< RoomListCache > roomCacheProvider,
			final Provider< StringResolver > resourceHelperProvider,
			final Provider< MemberStore > roomChangeSourceProvider,
			final Provider< PlaceSelectionView > roomListViewProvider
	)
	{

		super ();
		this.networkStateProvider = networkStateProvider;
		this.shareSettingsProvider = shareSettingsProvider;
		this.memberCacheProvider = memberCacheProvider;
		this.geocoderProvider = geocoderProvider;
		this.userSessionProvider = userSessionProvider;
		this.roomCacheProvider = roomCacheProvider;
		this.resourceHelperProvider = resourceHelperProvider;
		this.roomChangeSourceProvider = roomChangeSourceProvider;
		this.roomListViewProvider = roomListViewProvider;
	}

	@Override
	public RoomListPresenterImpl get ()
	{
		// Pulls one value from each provider per call, in constructor order. The presenter reads
		// the user session only once, to take the user's own id.
		return new RoomListPresenterImpl ( networkStateProvider.get (), shareSettingsProvider.get (), memberCacheProvider.get (), geocoderProvider.get
				(), userSessionProvider.get (), roomCacheProvider.get (), resourceHelperProvider.get (), roomChangeSourceProvider.get (),
		                                   roomListViewProvider.get () );
	}

	/**
	 * Static entry point, needed because the constructor is private; the providers pass through
	 * unchecked.
	 */
	public static RoomListPresenterFactory create (

			final Provider< DeviceInfo > networkStateProvider,
			final Provider< GhostModePreferences > shareSettingsProvider,
			final Provider< AreaStore > memberCacheProvider,
			final Provider< AddressGeocoder > geocoderProvider,
			final Provider< UserSession > userSessionProvider,
			final Provider< RoomListCache > roomCacheProvider,
			final Provider< StringResolver > resourceHelperProvider,
			final Provider< MemberStore > roomChangeSourceProvider,
			final Provider< PlaceSelectionView > roomListViewProvider
	)
	{
		return new RoomListPresenterFactory ( networkStateProvider, shareSettingsProvider, memberCacheProvider, geocoderProvider,
		                                      userSessionProvider, roomCacheProvider, resourceHelperProvider, roomChangeSourceProvider,
		                                      roomListViewProvider );
	}
}
