/*
 * Callback for a success flag and status, optionally with a timeout.
 */
package unnamed;

public interface PresenceListener {
    void onResult(boolean success, int status);

    void onTimedResult(boolean success, long timeout, int status);
}
