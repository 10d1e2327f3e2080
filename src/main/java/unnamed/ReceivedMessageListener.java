/*
 * Callback with a single method that receives a received Message.
 */
package unnamed;

public interface ReceivedMessageListener {
    void onReceivedMessage(Message message);
}
