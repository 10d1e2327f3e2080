/*
 * Callback with a single method that is invoked on a connect event.
 */
package unnamed;

public interface ConnectListener {
    void onConnect();
}
