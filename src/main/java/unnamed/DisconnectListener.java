/*
 * Callback with a single method that is invoked on a disconnect event.
 */
package unnamed;

public interface DisconnectListener {
	void onDisconnect();
}
