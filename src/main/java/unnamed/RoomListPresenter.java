package unnamed;

/**
 * In RoomListPresenterImpl, getSelectedMember returns null instead of throwing.
 */
public interface RoomListPresenter extends ActivityComponent
{
	void startSearch ();

	void setSearchText ( String s );

	boolean isSearchActive ();

	void refreshRoomList ();

	Link getSelectedMember ();

	void setRoomName ( String roomName );
}
