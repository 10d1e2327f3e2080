package unnamed;

import com.google.android.gms.maps.model.LatLng;

/**
 * Callbacks driven by MemberMapPresenterImpl. showMemberLocation is used when no address could be
 * resolved for the point.
 */
public interface MemberMapView extends ScreenView
{
	void showZoomLevel ( float aFloat );

	void showMember ( Member member );

	void showRoom ( Link room );

	void setRefreshing ( boolean b );

	void hideRoomDialog ();

	void hideRoomLoading ();

	void showRoomMembers ();

	void showRoomError ();

	void showRoomRemoved ( Link room );

	void showRoomUpdated ( Link room );

	void showMemberPosition ();

	void showMemberAddress ( int memberId, LatLng latLng, String address );

	void showMemberLocation ( int memberId, LatLng latLng );
}
