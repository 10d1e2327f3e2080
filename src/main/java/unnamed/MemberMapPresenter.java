/*
 * Contract for the member map screen's presenter on top of IndexedScreen: it answers queries about
 * the selected circle, members, permissions and connectivity, and takes commands to refresh,
 * register sensors, subscribe to updates and request member details, locations and routes.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public interface MemberMapPresenter extends IndexedScreen
{
	void showRoomInfo ();

	String getMemberName ( int memberId );

	boolean hasRoomLocation ();

	boolean hasActiveRoom ();

	boolean hasRoomMembers ();

	void setMemberLocation ( int memberId, LatLng latLng );

	void registerSensors ();

	boolean isRoomHost ();

	void loadMemberDetails ( int roomId );

	int getRoomId ();

	void requestRefresh ();

	boolean isLocationEnabled ();

	boolean isOnline ();

	int getMyMemberId ();

	void subscribeToUpdates ();

	void requestMemberRoute ( int memberId );

	boolean isStale ();

	LatLng getMemberLocation ( int memberId );

	String getTitle ();

	boolean needsLocationPermission ();

	void checkLocationPermissions ();

	boolean isLocationDisabled ();

	boolean isTracking ();

	boolean hasChats ();

	boolean hasUnreadMessages ();
}
