/*
 * Display operations the member map presenter drives: heading, member markers and addresses, rooms
 * shown, updated, removed or failed, refresh and loading indicators, and a Context used for
 * permission checks.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public interface MemberMapView extends ScreenView
{
	void showHeading ( float aFloat );

	void showMember ( Member member );

	void showRoom ( Circle2 room );

	void setRefreshing ( boolean b );

	void hideRoomDialog ();

	void hideRoomLoading ();

	void showRoomMembers ();

	void showRoomError ();

	void showRoomRemoved ( Circle2 room );

	void showRoomUpdated ( Circle2 room );

	void showMemberPosition ();

	void showMemberAddress ( int memberId, LatLng latLng, String address );

	void showMemberLocation ( int memberId, LatLng latLng );

	void showMemberList ();

	void hideLoadingView ();

	android.content.Context getContext ();
}
