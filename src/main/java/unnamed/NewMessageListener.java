/*
 * Callback with a single method that receives a new Message.
 */
package unnamed;

public interface NewMessageListener {
    void onNewMessage(Message message);
}
