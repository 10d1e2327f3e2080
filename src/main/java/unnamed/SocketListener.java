package unnamed;

/**
 * Listener ChatClient keeps for its socket connection.
 */
public interface SocketListener {
}
