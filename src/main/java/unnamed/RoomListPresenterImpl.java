/*
 * Feeds the room list screen two lists: the members of the selected circle, filtered by search
 * text, and a name-sorted contact list from roomCache. refreshRoomList attaches a Realm change
 * listener to the circle's member list, so every change rebuilds the member items.
 * releaseRoomSubscription removes that listener before a new one is attached and again on destroy.
 * Members whose address is not yet in the default locale are shown with a placeholder and passed
 * to saveItems, and onPairsLoaded writes geocoded addresses back into memberCache.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import com.google.android.gms.maps.model.LatLng;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmList;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import io.reactivex.schedulers.Schedulers;

final class RoomListPresenterImpl extends CirclePresenter< PlaceSelectionView > implements RoomListPresenter
{
	private final DeviceInfo     networkState;
	private final GhostModePreferences 		shareSettings;
	private final StringResolver resourceHelper;
	private final AreaStore memberCache;
	private final RoomListCache      roomCache;
	/**
	 * Read once from the session at construction; toRoomItems compares every member id against it
	 * to find the user's own entry.
	 */
	private final int                currentMemberId;
	/**
	 * Member list that carries the change listener; null when no circle was selected or after
	 * releaseRoomSubscription.
	 */
	private       RealmList< CircleMember > roomEntries;
	/**
	 * Null or empty means no filter.
	 */
	private       String                 searchText = null;

	@Inject
	RoomListPresenterImpl (

			final DeviceInfo networkState,
			final GhostModePreferences shareSettings,
			final AreaStore memberCache,
			final AddressGeocoder addressGeocoder,
			final UserSession userSession,
			final RoomListCache roomCache,
			final StringResolver resourceHelper,
			final MemberStore source,
			final PlaceSelectionView view
	)
	{
		super ( addressGeocoder, source, view );

		this.roomCache = roomCache;

		this.networkState = networkState;
		this.shareSettings = shareSettings;
		this.resourceHelper = resourceHelper;
		this.memberCache = memberCache;
		currentMemberId = userSession.getOwnId ();

		addRepository ( memberCache );
	}

	@Override
	public void destroy ()
	{
		// The change listener is removed before the base class is torn down.
		releaseRoomSubscription ();
		super.destroy ();
	}

	@Override
	public void refreshRoomList ()
	{
		// Releasing first keeps at most one listener on a member list across repeated refreshes.
		releaseRoomSubscription ();

		final Circle2 selectedLink = getSelectedMember ();

		if ( selectedLink != null )
		{
			final Realm realm = selectedLink.getRealm ();

			roomEntries = selectedLink.getMembers ();

			// The listener is attached only while the circle's Realm is open; the list itself is
			// still kept and shown.
			if ( !realm.isClosed () )
			{
				roomEntries.addChangeListener ( new OrderedRealmCollectionChangeListener< RealmList< CircleMember > >()
				{
					@Override
					public void onChange ( final RealmList< CircleMember > roomEntries, final OrderedCollectionChangeSet changeSet )
					{
						onRoomsChanged ( roomEntries, changeSet );
					}
				} );
			}
		}

		// Runs even with no selected circle: roomEntries is then null after the release above, so
		// the view receives an empty member list.
		onRoomsLoaded ( this.roomEntries );

		// Cached contacts are built at once on the calling thread. Otherwise the contact stream
		// runs on the computation scheduler, each contact is paired with FALSE as unselected, and
		// the pairs are collected, sorted and built, then delivered on the main thread, with
		// errors going to onError.
		if ( roomCache.isLoaded () )
		{
			final List< InviteContactItem > buildRooms = buildRoomItems ( roomCache.getEntries () );
			view.showPlaces ( buildRooms );
		}
		else
		{
			addSubscription ( roomCache
					                  .observeRooms ()
					                  .subscribeOn ( Schedulers.computation() )
					                  .flatMapIterable ( new Function< List< ContactModel >, Iterable< ? extends ContactModel > >()
					                  {
						                  @Override
						                  public Iterable< ? extends ContactModel > apply ( final List< ContactModel > contacts ) throws Exception
						                  {
							                  return asIterable ( contacts );
						                  }
					                  } )
					                  .map ( new Function< ContactModel, SimpleEntry< ContactModel, Boolean > >()
					                  {
						                  @Override
						                  public SimpleEntry< ContactModel, Boolean > apply ( final ContactModel contactModel )
								                  throws Exception
						                  {
							                  return toRoomEntry ( contactModel );
						                  }
					                  } )
					                  .toList ()
					                  .map ( this::buildRoomItems )
					                  .observeOn ( AndroidSchedulers.mainThread () )
					                  .subscribe (
							                  view::showPlaces,
							                  this::onError
					                  )
			);
		}
	}

	private void onRoomsChanged ( final RealmList< CircleMember > roomEntries, final OrderedCollectionChangeSet changeSet )
	{
		// A change set carrying an error is ignored, and the view keeps its previous list.
		if ( changeSet.getError () != null )
		{
			return;
		}

		onRoomsLoaded ( roomEntries );
	}

	private static SimpleEntry< ContactModel, Boolean > toRoomEntry ( final ContactModel it ) throws Exception
	{
		return new SimpleEntry<> ( it, Boolean.FALSE );
	}

	@Override
	public void setSearchText ( final String s )
	{
		// Rebuilds the member list right away from the current roomEntries with the new filter.
		searchText = s;
		onRoomsLoaded ( roomEntries );
	}

	@Override
	public void setRoomName ( final String roomName )
	{
		roomCache.markAsRead ( roomName );
	}

	public < T extends HasAddressModel > void onRoomsLoadedPlaces ( final List< T > places )
	{
		final SparseArray< String > updates = new SparseArray<> ();

		for ( int i = 0, size = places.size (); i < size; i++ )
		{
			// Each element is cast to Place, so a list holding another HasAddressModel type throws
			// ClassCastException.
			final Place item = (Place) places.get ( i );

			LocationAddressModel address = item.getLocationAddressModel ();

			String addressString = address == null ? "" : address.getAddress ();

			updates.put ( item.getId ().hashCode (), addressString );
		}
	}

	@Override
	public boolean isSearchActive ()
	{
		// Search state lives in roomCache.ready rather than in this presenter; startSearch sets
		// it, and nothing in this class clears it.
		return roomCache.ready;
	}

	@Override
	public void startSearch ()
	{
		roomCache.ready = true;
	}

	@Override
	public Circle2 getSelectedMember ()
	{
		try
		{
			// Any exception from getCurrentCircle is reported as no selection.
			return source.getCurrentCircle ();
		}
		catch ( Exception e )
		{
			//do nothing
		}

		return null;
	}

	@Override
	public < T extends HasAddressModel > void onPairsLoaded ( final List< Pair< T, String > > pairs )
	{
		// A transaction is opened only if none is active, and only that one is committed after the
		// loop, so entries skipped with continue stay inside the same transaction.
		final boolean activeTransaction = memberCache.isInTransaction ();

		if ( !activeTransaction )
		{
			memberCache.beginTransaction ();
		}

		final SparseArray< String > updates = new SparseArray<> ();

		for ( int i = 0, size = pairs.size (); i < size; i++ )
		{
			final Pair< T, String > item = pairs.get ( i );

			final Member   member  = (Member) item.first;
			final LocationAddressModel address = member.getLocationAddressModel ();

			if ( address == null )
			{
				continue;
			}

			String addressString = item.second;

			final LatLng location = address.toLatLng ();

			updates.put ( member.getId (), TextUtils.isEmpty ( addressString ) ? address.getAddress () : addressString );

			// The geocoded address is written back only when it is non-empty, a cached member with
			// a location exists, and the cached coordinates equal the ones the pair was built
			// from. That way an address never lands on a position it wasn't resolved for. It is
			// stored as the default-locale address.
			if ( !TextUtils.isEmpty ( addressString ) )
			{
				final Member savedMember = memberCache.findByKey ( member.getId () );

				if ( savedMember == null )
				{
					continue;
				}

				final LocationAddressModel savedMemberLocationAO = savedMember.getLocationAddressModel ();

				if ( savedMemberLocationAO == null )
				{
					continue;
				}

				final LatLng savedMemberLatLng = savedMemberLocationAO.toLatLng ();

				if ( !savedMemberLatLng.equals ( location ) )
				{
					continue;
				}

				savedMemberLocationAO.setAddressWithDefaultLocale ( addressString );
			}
		}

		if ( !activeTransaction )
		{
			memberCache.commitTransaction ();
		}
	}

	private void releaseRoomSubscription ()
	{
		if ( roomEntries != null )
		{
			try
			{
				// Failures while removing listeners are swallowed, and the reference is cleared in
				// every case.
				roomEntries.removeAllChangeListeners ();
			}
			catch ( Throwable t )
			{

			}

			roomEntries = null;
		}
	}

	private void onRoomsLoaded ( List< CircleMember > roomEntryList )
	{
		List< MemberItem > items = new ArrayList<> ();

		boolean roomsLoaded;

		try
		{
			// isEmpty on a Realm-backed list can throw IllegalStateException; that case counts as
			// no rooms, and the view still gets an empty list.
			roomsLoaded = roomEntryList != null && !roomEntryList.isEmpty ();
		}
		catch ( IllegalStateException e )
		{
			roomsLoaded = false;
		}

		if ( roomsLoaded )
		{
			items = toRoomItems ( roomEntryList );
		}

		view.showPlaceDetails ( items );
	}

	private List< MemberItem > toRoomItems ( List< CircleMember > source )
	{
		final List< MemberItem > items = new ArrayList<> ();

		// With no selected circle the result is empty, even when the source holds entries.
		if ( getSelectedMember () == null )
		{
			return items;
		}

		final boolean showAll      = TextUtils.isEmpty ( searchText );

		List< Member > notInitializedMemberList = new ArrayList<> ();

		for ( int i = 0, size = source.size (); i < size; i++ )
		{
			final CircleMember item = source.get ( i );

			if ( item == null )
			{
				continue;
			}

			final Member member    = item.getMember ();

			if ( member == null )
			{
				continue;
			}

			final int      memberId = member.getId ();

			final boolean isMe = currentMemberId == memberId;

			// The user's own entry is named with the text_you string, so search text matches that
			// string rather than the member's stored name.
			String displayName = isMe ? resourceHelper.getString ( R.string.text_you ) : member.getName ();

			if ( !showAll )
			{
				// Matching is a lowercase substring test, and a null name becomes empty, so it
				// never matches a non-empty search. Example: search "An" keeps "Diana" and drops
				// "Bob".
				final String comparableName = displayName == null ? "" : displayName.toLowerCase ();

				if ( !comparableName.contains ( searchText.toLowerCase () ) )
				{
					continue;
				}
			}

			final LocationAddressModel location = member.getLocationAddressModel ();

			final String formattedAddress = item.getPlaceName ();

			String address = "";

			// Other members with a non-empty place name use it. The user's own entry, and any
			// member without a place name, fall back to the location model.
			if ( TextUtils.isEmpty ( formattedAddress ) || isMe )
			{
				if ( location == null )
				{
					address = resourceHelper.getString ( R.string.text_location_unknown );
				}
				else if ( !location.isAddressInDefaultLocale () )
				{
					// While the address is not in the default locale, the address is the nickname
					// of the item now on the view, or a loading text when the view has none. The
					// member then goes through memberCache.saveArea into the list handed to
					// saveItems.
					final MemberItem siblingItem = view.getPlaceAt ( memberId );

					if ( siblingItem == null )
					{
						address = resourceHelper.getString ( R.string.text_loading_permanent
						);
					}
					else
					{
						address = siblingItem.nickname;
					}

					notInitializedMemberList.add ( memberCache.saveArea ( member ) );
				}
				else
				{
					address = location.getAddress ();
				}
			}
			else
			{
				address = formattedAddress;
			}

			UserStatus memberStatusFlag = UserStatus.parse ( member.getMemberStatusValue () );

			// The user's own status comes from the device, not the stored value: location off
			// gives GPS_OFF, otherwise ghost mode on gives GHOST_MODE, otherwise NORMAL.
			if ( isMe )
			{
				boolean ghostMode = shareSettings.isEnabled ();
				memberStatusFlag = !networkState.isLocationEnabled () ? UserStatus.GPS_OFF : ghostMode ? UserStatus
						.GHOST_MODE : UserStatus
						.NORMAL;
			}

			items.add (
					new MemberItem (
							isMe, memberId, displayName, member.getAvatar (), address, member.getBatteryLevel (),
							item.getJoinDate (), memberStatusFlag
					)
			);
		}

		saveItems ( notInitializedMemberList );

		return items;
	}

	private static int compareRooms ( final SimpleEntry o1, final SimpleEntry o2 )
	{
		final ContactModel e1 = (ContactModel) o1.getKey ();
		final ContactModel e2 = (ContactModel) o2.getKey ();
		final String       c1 = e1.name;
		final String       c2 = e2.name;
		// Orders contact entries by name through Strings.compare; the Boolean half of each entry
		// plays no part.
		int result = Strings.compare ( c1, c2 );
		return result;
	}

	private static Iterable< ContactModel > asIterable ( List< ContactModel > contactModels ) throws Exception
	{
		return contactModels;
	}

	private List< InviteContactItem > buildRoomItems ( List< SimpleEntry< ContactModel, Boolean > > inputList )
	{
		List< InviteContactItem > items = new ArrayList<> ();
		// Sorts the caller's list in place by contact name, so the numbering below follows name
		// order.
		Collections.sort ( inputList, ( x, y ) -> compareRooms ( x, y ) );
		// counts the entries from 1 to 18, then starts over
		AtomicInteger countWrapper = new AtomicInteger ( 1 );
		for ( int i = 0, size = inputList.size (); i < size; i++ )
		{
			SimpleEntry< ContactModel, Boolean > simpleEntry = inputList.get ( i );
			ContactModel contactModel = simpleEntry.getKey ();
			boolean selected = simpleEntry.getValue ();
			InviteContactItem contactItem = new InviteContactItem ( contactModel.id, contactModel.name, contactModel.thumbnail,
			                                                        contactModel.phoneNumberList );
			contactItem.selected = selected;
			int reference = -1;
			// Only positions 3, 5, 7, 12 and 18 in each cycle get a reference number, namely 3, 5,
			// 2, 7 and 1; every other entry keeps -1 and an empty title.
			switch ( countWrapper.get () )
			{
				case 3:
					reference = 3;
					break;
				case 5:
					reference = 5;
					break;
				case 7:
					reference = 2;
					break;
				case 12:
					reference = 7;
					break;
				case 18:
					reference = 1;
					break;
			}
			String sectionTitle = "";
			if ( reference != -1 )
			{
				// A reference above 1 picks the plural string, so position 18, with reference 1,
				// takes the singular; the number and the radius text are formatted into it.
				sectionTitle = resourceHelper.getFormattedString ( reference > 1 ? R.string.text_room_plural : R.string.text_room_singular,
				                                                   reference, resourceHelper.getString ( R.string.text_radius ) );
			}
			// Setting 0 and then incrementing makes the 19th entry count 1 again, so the 21st gets
			// reference 3, like the 3rd.
			if ( countWrapper.get () == 18 )
			{
				countWrapper.set ( 0 );
			}
			countWrapper.incrementAndGet ();
			// The section title is stored in the item's nickname field and is empty for unnumbered
			// entries.
			contactItem.nickname = sectionTitle;
			items.add ( contactItem );
		}
		return items;
	}
}
