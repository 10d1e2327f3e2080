/*
 * Callback that reports a deleted message id together with an error string.
 */
package unnamed;

public interface DeleteListener {
    void onDeleted(String messageId, String error);
}
