/*
 * Drives the member map screen: it answers queries about the currently selected circle, reads and
 * writes members and rooms in the local stores, and runs RxJava requests against the member, room
 * and geocoding services, sending each result to MemberMapView. Request subscriptions go through
 * the base class's addSubscription, and errors either reach handleError or are dropped.
 * subscribeToUpdates wires two streams, sensor azimuth to the map heading and circle selection
 * changes to room reloads. registerSensors starts the sensor listeners that destroy removes, and
 * requestRefresh stamps the time isStale measures from.
 */
package unnamed;

import io.realm.RealmList;

import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import static unnamed.SelectedCircleManager.ChangeReason.*;

public final class MemberMapPresenterImpl extends IndexedPresenter<MemberMapView> implements MemberMapPresenter
{
	private final DeviceInfo      locationHelper;
	final         UserSession         userSession;
	private final CircleApi           mapHelper;
	private final SensorDataProvider  sensorHelper;
	private final MembersSyncer       locationRequester;
	/**
	 * Circle selection subscription made in subscribeToUpdates, kept so a later call or destroy
	 * can dispose it; null before the first call and after a dispose.
	 */
	private       Disposable          roomSubscription;
	private final AddressGeocoder     geocoder;
	private final RoomStateRepository memberStore;
	private final StringResolver      resourceHelper;
	/**
	 * Wall-clock millis of the last requestRefresh; the -1 start value makes isStale report stale
	 * until the first refresh.
	 */
	private       long                lastRefreshTime = -1;
	private final DeviceInfo          networkState;
	private final UserRepository      roomRepository;
	private final MemberApi           memberApi;
	private final AreaStore           memberCache;

	@Inject
	MemberMapPresenterImpl (

			final DeviceInfo networkState,
			final DeviceInfo locationHelper,
			final UserProfileStore schedulers,
			final UserSession userSession,
			final MemberStore roomChangeSource,
			final SensorDataProvider sensorHelper,
			final CircleApi mapHelper,
			final MemberMapView view,
			final MembersSyncer locationRequester,
			final AddressGeocoder geocoder,
			final RoomStateRepository memberStore,
			final StringResolver resourceHelper,
			final UserRepository roomRepository,
			final MemberApi memberApi,
			final AreaStore memberCache
	)
	{

		super ( schedulers, roomChangeSource, view );
		this.locationHelper = locationHelper;
		this.userSession = userSession;
		this.mapHelper = mapHelper;
		this.sensorHelper = sensorHelper;
		this.locationRequester = locationRequester;
		this.geocoder = geocoder;
		this.memberStore = memberStore;
		this.resourceHelper = resourceHelper;
		this.networkState = networkState;
		this.roomRepository = roomRepository;
		this.memberApi = memberApi;
		this.memberCache = memberCache;

		addRepository ( this.memberStore ); addRepository ( memberCache );
	}

	@Override
	public void onCreate ( final Bundle savedState )
	{

		super.onCreate ( savedState );
	}

	@Override
	public void destroy ()
	{

		// The base class is torn down first. Then the sensor listener is removed, the sensor
		// disposables holding the azimuth subscription from subscribeToUpdates are cleared, and
		// finally the selection subscription is disposed.
		super.destroy ();

		sensorHelper.unregister ();
		sensorHelper.unregister ();
		sensorHelper.disposables.clear ();

		disposeSubscription ();
	}

	@Override
	public void registerSensors ()
	{
		// The same sensorHelper listens to both the accelerometer and the magnetometer at the UI
		// delay rate; destroy is where it is unregistered.
		sensorHelper.sensorManager.registerListener ( sensorHelper, sensorHelper.accelerometer, SensorManager.SENSOR_DELAY_UI );
		sensorHelper.sensorManager.registerListener ( sensorHelper, sensorHelper.magnetometer, SensorManager.SENSOR_DELAY_UI );
	}

	@Override
	public LatLng getMemberLocation ( int memberId )
	{
		// Looks the member up in memberCache by id. Returns null when no member is cached or it
		// has no location model, otherwise that model's coordinates.
		Member member = memberCache.findByKey ( memberId );

		if ( member == null )
		{
			return null;
		}

		LocationAddressModel locationAddressModel = member.getLocationAddressModel ();

		if ( locationAddressModel == null )
		{
			return null;
		}

		return locationAddressModel.toLatLng ();
	}

	@Override
	public String getMemberName ( int memberId )
	{
		// Scans the selected circle's rooms for a private link whose companion member has the
		// given id and returns that link's id. Null, public and type 3 links are skipped, and null
		// comes back when nothing matches or no circle is selected. Example: memberId 7 with links
		// [public, private with companion 4, private with companion 7] returns the third link's
		// id.
		Circle2 targetMember = getSelectedMember ();

		if ( targetMember == null )
		{
			return null;
		}

		RealmList< Link > realmList = targetMember.getRooms ();

		for ( int i = 0, size = realmList.size (); i < size; i++ )
		{
			Link member = realmList.get ( i );

			if ( member == null || member.isPublic () || member.getType () == 3 )
			{
				continue;
			}

			Member linkMember = member.getPrivateCompanionMember ();

			if ( linkMember != null && linkMember.getId () == (memberId) )
			{
				return member.getId ();
			}
		}

		return null;
	}

	@Override
	public boolean hasRoomLocation ()
	{
		boolean hasRoomLocation = false;

		Circle2 selectedMember = getSelectedMember ();

		boolean roomFetched = false;

		if ( selectedMember != null )
		{
			// True only when a circle is selected and its getRoomBot result is non-null.
			roomFetched = selectedMember.getRoomBot () != null;
		}

		if ( roomFetched )
		{
			hasRoomLocation = true;
		}

		return hasRoomLocation;
	}

	@Override
	public boolean hasActiveRoom ()
	{
		Circle2      selectedMember = getSelectedMember ();
		final boolean active         = selectedMember != null && selectedMember.isOwner ();
		return active;
	}

	@Override
	public boolean hasRoomMembers ()
	{
		Circle2 selectedMember = getSelectedMember ();

		int memberCount = 0;

		if ( selectedMember != null )
		{
			// No selection counts as zero members, so both cases return false.
			memberCount = selectedMember.getMembers ().size ();
		}

		return memberCount != 0;
	}

	@Override
	public boolean isRoomHost ()
	{
		return networkState.isLocationEnabled ();
	}

	@Override
	public int getMyMemberId ()
	{
		return userSession.getOwnId ();
	}

	@Override
	public void requestRefresh ()
	{
		// The timestamp is taken before the sync starts, so isStale measures from the request, not
		// from its completion.
		lastRefreshTime = System.currentTimeMillis ();
		view.setRefreshing ( false );
		// The store is counted before syncAll runs, so firstJoin records whether memberStore was
		// empty when the refresh began. The callback captures that value and passes it to
		// showJoinState with the network flag.
		long realmCount = memberStore.count ();

		boolean firstJoin = realmCount == 0;

		locationRequester.syncAll ( new MembersSyncer.SyncCallback()
		{
			@Override
			public void onLoadedResult ( final boolean networkResponseReceived )
			{
				showJoinState ( firstJoin, networkResponseReceived );
			}
		} );
	}

	@Override
	public void setMemberLocation ( final int memberId, final LatLng latLng )
	{
		// On success the view gets the coordinates plus the geocoded address. On a geocoder error
		// it still gets the bare coordinates through onLocationSendError, so the member is shown
		// either way.
		addSubscription ( geocoder.getAddressName ( latLng ).subscribe ( new Consumer< String >()
		{
			@Override
			public void accept ( final String address ) throws Exception
			{
				MemberMapPresenterImpl.this.onLocationSent ( memberId, latLng, address );
			}
		}, new Consumer< Throwable >()
		{
			@Override
			public void accept ( final Throwable throwable ) throws Exception
			{
				MemberMapPresenterImpl.this.onLocationSendError ( memberId, latLng, throwable );
			}
		} ) );
	}

	@Override
	public void loadMemberDetails ( final int memberId )
	{
		// The request pairs the current room id with the given id. Success hides the room dialog;
		// failure runs handleError, then shows the room error.
		addSubscription
				(
						memberApi
								.requestMemberLocation ( new MemberLocationRequest ( getRoomId (), memberId ) )
								.subscribe (

										new Consumer< ApiResponse >()
										{
											@Override
											public void accept ( final ApiResponse response ) throws Exception
											{
												MemberMapPresenterImpl.this.onRoomLoaded ( response );
											}
										},

										new Consumer< Throwable >()
										{
											@Override
											public void accept ( final Throwable throwable ) throws Exception
											{
												MemberMapPresenterImpl.this.onLoadError ( throwable );
											}
										}

								)
				);
	}

	private void onRoomLoaded ( final ApiResponse response )
	{
		view.hideRoomDialog ();
	}

	private void onLoadError ( final Throwable throwable )
	{
		handleError ( throwable );
		view.showRoomError ();
	}

	@Override
	public void requestMemberRoute ( int memberId )
	{

		// Fetches member info for the current room, wraps the response in a new Member, attaches a
		// geocoded address if it has a location, then merges it through onMemberUpdated. A failure
		// at any step ends in onMemberError, which takes no action, so the screen stays as it was.
		addSubscription
				(
						roomRepository
								.getMemberInfo ( new MemberInfoRequest ( getRoomId (), memberId ) )
								.map
										(
												new Function< MemberResponse, Member >()
												{
													@Override
													public Member apply ( final MemberResponse roomMemberInfoResponse ) throws Exception
													{
														final Member member = new Member ( roomMemberInfoResponse );
														return member;
													}
												}
										)
								.flatMap ( new Function< Member, ObservableSource< Member > >()
								{
									@Override
									public ObservableSource< Member > apply ( final Member member ) throws Exception
									{
										return resolveAddress ( member );
									}
								} )
								.subscribe
										(

												new Consumer< Member >()
												{
													@Override
													public void accept ( final Member roomMember ) throws Exception
													{
														MemberMapPresenterImpl.this.onMemberUpdated ( roomMember );
													}
												},

												new Consumer< Throwable >()
												{
													@Override
													public void accept ( final Throwable throwable ) throws Exception
													{
														MemberMapPresenterImpl.this.onMemberError ( throwable );
													}
												}
										)
				);

	}

	private void onMemberError ( final Throwable throwable )
	{
	}

	private ObservableSource< Member > resolveAddress ( final Member member ) throws Exception
	{

		// A member without a location is emitted at once, unchanged. Otherwise the geocoded name
		// is written into its location model with the device's default language, but only when the
		// lookup returns a non-empty string. Either way the same Member instance is emitted.
		final LocationAddressModel location = member.getLocationAddressModel ();

		if ( location == null )
		{
			return Observable.just ( member );
		}

		return geocoder
				.getAddressName ( location.toLatLng () )
				.map ( new Function< String, Member >()
				{
					@Override
					public Member apply ( final String address ) throws Exception
					{
						if ( TextUtils.isEmpty ( address ) )
						{
							return member;
						}

						location.setResolvedAddress ( address, Locale.getDefault ().getLanguage () );
						return member;
					}
				} );
	}

	private void onMemberUpdated ( final Member member )
	{

		new StringBuilder ( "with params: member = [" ).append ( member ).append ( ']' );

		// Merges the incoming member only when a cached member with the same id exists and the
		// incoming last-tracked date is strictly newer. Example: cached 1000 and incoming 1000 is
		// dropped; incoming 1500 is saved through saveArea and shown.
		final Member savedMember = memberCache.findByKey ( member.getId () );

		if ( savedMember == null )
		{
			return;
		}

		final long joinedAt = member.getLastTrackedDate ();

		final long savedMemberJoinedAt = savedMember.getLastTrackedDate ();

		if ( joinedAt <= savedMemberJoinedAt )
		{
			return;
		}

		memberCache.saveArea ( member );

		view.showMember ( member );
	}

	@Override
	public boolean isStale ()
	{
		// 3 * 60 * 1000 = 180000 ms, three minutes. The comparison is strict, so exactly 180000 ms
		// after a refresh is still fresh. With lastRefreshTime at -1 the difference is the whole
		// current time, so a never-refreshed screen is stale. Every call that finds it stale shows
		// the message again.
		boolean stale = (System.currentTimeMillis () - lastRefreshTime) > (3 * 60L * 1000L);

		if ( stale )
		{
			view.showMessage ( R.string.dateless );
		}

		return stale;
	}

	private void onLocationSendError ( final int memberId, final LatLng latLng, final Throwable throwable ) throws Exception
	{

		view.showMemberLocation ( memberId, latLng );
	}

	private void onLocationSent ( final int memberId, final LatLng latLng, final String address ) throws Exception
	{
		view.showMemberAddress ( memberId, latLng, address );
	}

	private void showJoinState ( final boolean firstJoin, final boolean networkResponseReceived )
	{
		view.setRefreshing ( true );

		// With a network response the selected circle and its member list are shown; without one
		// only the room loading indicator is hidden.
		if ( networkResponseReceived )
		{
			view.showRoom ( getSelectedMember () );
			view.showRoomMembers ();
		}
		else
		{
			view.hideRoomLoading ();
		}

		// Only when memberStore was empty at refresh time: the user's own info is fetched, and its
		// name and parsed account type are stored in the session before the member position is
		// shown. A failure here is swallowed and leaves the session unchanged.
		if ( firstJoin )
		{
			addSubscription ( roomRepository
					.getOwnInfo ()
					.subscribe ( new Consumer< UserResponse >()
					{
						@Override
						public void accept ( final UserResponse userResponse ) throws Exception
						{
							userSession.setName ( userResponse.userName );
							userSession.setAccountType ( AccountType.parse ( userResponse.accountType ) );

							view.showMemberPosition ();
						}
					}, new Consumer< Throwable >()
					{
						@Override
						public void accept ( final Throwable throwable ) throws Exception
						{

						}
					} ) );
		}
	}

	@Override
	public int getRoomId ()
	{
		return super.getRoomId ();
	}

	@Override
	public void showRoomInfo ()
	{
		Circle2 selectedMember = null;

		try
		{
			// An exception from getCurrentCircle counts as no selection, and with no selection the
			// view is not touched.
			selectedMember = source.getCurrentCircle ();
		}
		catch ( Exception e )
		{
			// do nothing
		}

		if ( selectedMember == null )
		{
			return;
		}

		view.showRoom ( selectedMember );
	}

	@Override
	public boolean isLocationEnabled ()
	{
		return locationHelper.isLocationEnabled ();
	}

	@Override
	public boolean isOnline ()
	{
		// The flag is 1 when a network is connected and 0 otherwise, so all three checks pass, and
		// true is returned, exactly when isNetworkConnected is true.
		int connectivityTypeFlag = networkState.isNetworkConnected () ? 1 : 0;

		return connectivityTypeFlag != -1 && connectivityTypeFlag != 3 && connectivityTypeFlag != 0;
	}

	@Override
	public void subscribeToUpdates ()
	{
		// Disposing the earlier selection subscription first keeps one selection listener across
		// repeated calls. The azimuth subscription is not covered by this: it lives in
		// sensorHelper.disposables until destroy clears them.
		disposeSubscription ();

		// Each azimuth value becomes the map heading through onZoomChanged; an error reaches the
		// base onError through handleFailure.
		final Disposable azimuthSubscription = sensorHelper
				.azimuthSubject
				.subscribe
						(
								new Consumer< Float >()
								{
									@Override
									public void accept ( final Float aFloat ) throws Exception
									{
										MemberMapPresenterImpl.this.onZoomChanged ( aFloat );
									}
								},

								new Consumer< Throwable >()
								{
									@Override
									public void accept ( final Throwable throwable ) throws Exception
									{
										MemberMapPresenterImpl.this.handleFailure ( throwable );
									}
								}
						);

		sensorHelper.disposables.add ( azimuthSubscription );

		final SelectedCircleManager circleManager = source.inviteSync;

		final Disposable circleSubscription = circleManager.selectionChanges.subscribe ( new Consumer< SelectedCircleManager.CircleChange >()
		{
			@Override
			public void accept ( final SelectedCircleManager.CircleChange change ) throws Exception
			{
				MemberMapPresenterImpl.this.onCircleChanged ( change );
			}
		}, new Consumer< Throwable >()
		{
			@Override
			public void accept ( final Throwable throwable ) throws Exception
			{
				MemberMapPresenterImpl.this.onLocationError ( throwable );
			}
		} );

		// The selection subscription is held both in the manager's disposables and in
		// roomSubscription, so it can be disposed alone here or together with the manager's set.
		circleManager.disposables.add ( circleSubscription );

		roomSubscription = circleSubscription;
	}

	private void onLocationError ( final Throwable throwable )
	{
		handleError ( throwable );
	}

	private void onCircleChanged ( final SelectedCircleManager.CircleChange circleChange )
	{

		final int changeReason = circleChange.reason;

		final Circle2 selection = circleChange.circle;

		// UPDATED and INITIAL reload room info and show the circle. CHANGED reloads and shows it
		// as updated. CLEARED only reports the removal, without a reload. Any other reason is
		// ignored.
		switch ( changeReason )
		{
			case UPDATED:
			case INITIAL:

				requestRoomInfo ();
				view.showRoom ( selection );

				break;

			case CLEARED:

				view.showRoomRemoved ( selection );

				break;

			case CHANGED:

				requestRoomInfo ();
				view.showRoomUpdated ( selection );

				break;
		}
	}

	private void requestRoomInfo ()
	{
		// Results for the current room id are merged by onRoomInfoLoaded; errors go to
		// onRoomInfoError, which takes no action.
		int roomId = getRoomId ();

		addSubscription ( mapHelper.getRoomInfoList ( new RoomInfoListRequest ( roomId ) )
		                           .subscribe ( new Consumer< RoomInfoListResponse >()
		                           {
			                           @Override
			                           public void accept ( RoomInfoListResponse roomInfoListResponse ) throws Exception
			                           {
				                           MemberMapPresenterImpl.this.onRoomInfoLoaded ( roomInfoListResponse );
			                           }
		                           }, new Consumer< Throwable >()
		                           {
			                           @Override
			                           public void accept ( Throwable throwable ) throws Exception
			                           {
				                           MemberMapPresenterImpl.this.onRoomInfoError ( throwable );
			                           }
		                           } ) );
	}

	private void onRoomInfoLoaded ( final RoomInfoListResponse roomInfoListResponse )
	{

		List< RoomInfoResponse > roomInfos;

		// A null room list is treated as empty, and an empty list returns without touching the
		// store.
		if ( roomInfoListResponse.rooms == null )
		{
			roomInfos = new ArrayList<> ();
		}
		else
		{
			roomInfos = roomInfoListResponse.rooms;
		}

		if ( roomInfos == null || roomInfos.isEmpty () )
		{
			return;
		}

		int size = roomInfos.size ();

		for ( int i = 0; i < size; i++ )
		{
			RoomInfoResponse item = roomInfos.get ( i );

			MessageResponse messageResponse = item.messageResponse;

			// Only rooms already stored in memberStore are updated; ids the store doesn't know are
			// skipped.
			Link dbRoom = memberStore.findByKey ( item.id );

			if ( dbRoom != null )
			{
				// A transaction is opened only if none is active, and only one opened here is
				// committed, so a caller's open transaction is left to the caller. Each room gets
				// its own begin and commit.
				final boolean inTransaction = memberStore.isInTransaction ();
				if ( !inTransaction )
				{
					memberStore.beginTransaction ();
				}

				if ( messageResponse != null )
				{
					Message message = new Message ( messageResponse );
					// Outgoing is set when the sender id equals the user's own id, and that is
					// done before the preview text is built from the message.
					message.setOutgoingType ( userSession.getOwnId () == message.getSenderId () );
					dbRoom.setLastMessageText ( MessageFilter.getPreviewText ( message, resourceHelper ) );

					if ( dbRoom.isPublic () )
					{
						// Public rooms also get a sender name: the localized you text for the
						// user's own messages, otherwise the name the message carries.
						String senderName = userSession.getOwnId () == message.getSenderId () ? resourceHelper.getString ( R.string
								.text_message_you ) : message.getSenderName ();
						dbRoom.setSenderName ( senderName );
					}
				}

				// Rooms without a last message get date 0; the unread counter is copied from the
				// response in every case.
				dbRoom.setDate ( item.messageResponse == null ? 0 : item.messageResponse.date );
				dbRoom.setNewMessageCounter ( item.newMessageCounter );

				if ( !inTransaction )
				{
					memberStore.commitTransaction ();
				}
			}
		}
	}

	private void onRoomInfoError ( final Throwable throwable )
	{
	}

	private void handleFailure ( final Throwable throwable )
	{
		onError ( throwable );
	}

	private void onZoomChanged ( final Float aFloat )
	{
		view.showHeading ( aFloat );
	}

	private void disposeSubscription ()
	{
		// Disposes and clears the reference only while the subscription is live; an already
		// disposed one stays referenced and the call does nothing.
		if ( roomSubscription != null && !roomSubscription.isDisposed () )
		{
			roomSubscription.dispose ();
			roomSubscription = null;
		}
	}

	@Override
	public boolean needsLocationPermission ()
	{
		final android.content.Context context = view.getContext ();
		// Without a context the answer is false; otherwise it is true exactly when fine location
		// access is not granted.
		return context != null && android.support.v4.content.ContextCompat.checkSelfPermission ( context, android.Manifest.permission.ACCESS_FINE_LOCATION ) != android.content.pm.PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Not settled: no present job was found for this call; it does nothing.
	 */
	@Override
	public void checkLocationPermissions ()
	{
	}

	@Override
	public boolean isLocationDisabled ()
	{
		return !isLocationEnabled ();
	}

	/**
	 * Not settled: no present class keeps a check-in tracking state, so this reports none.
	 */
	@Override
	public boolean isTracking ()
	{
		return false;
	}

	@Override
	public boolean hasChats ()
	{
		final Circle2 circle = getSelectedMember ();
		return circle != null && !circle.getRooms ().isEmpty ();
	}

	@Override
	public boolean hasUnreadMessages ()
	{
		final Circle2 circle = getSelectedMember ();
		// False when no circle is selected; otherwise true when the circle's total new message
		// counter is above zero.
		return circle != null && circle.getTotalNewMessageCounter () > 0;
	}
}
