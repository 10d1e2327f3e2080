/*
 * Callback that receives a batch of messages with a timestamp and code.
 */
package unnamed;

import java.util.List;

public interface BatchMessageListener {
    void onReceiveMessages(long timestamp, int code, List<Message> messages);
}
