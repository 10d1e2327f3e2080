/*
 * Room list screen contract: search, list refresh, selected circle and marking rooms read.
 */
package unnamed;

public interface RoomListPresenter extends ActivityComponent
{
	void startSearch ();

	void setSearchText ( String s );

	boolean isSearchActive ();

	void refreshRoomList ();

	Circle2 getSelectedMember ();

	void setRoomName ( String roomName );
}
