package unnamed;

/**
 * Listener ChatClient keeps for changes to a room's unread state; ChatClient checks whether one is
 * set before it tells of a room whose unread state changed.
 */
public interface RoomListener {
    void onRoomChanged(Link room);
}
