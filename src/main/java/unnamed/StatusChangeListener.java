/*
 * Callback that reports a status code for a message and username.
 */
package unnamed;

public interface StatusChangeListener {
    void onStatusChange(String messageId, String username, int status);
}
