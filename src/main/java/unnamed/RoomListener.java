package unnamed;

/**
 * Listener ChatClient keeps for changes to a room's unread state; ChatClient checks whether one is
 * set before it refreshes the stored room.
 */
public interface RoomListener {
}
