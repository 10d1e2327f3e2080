/*
 * Batches text messages into one JSON object under the key messages. Each item is written with its
 * MessageRequest fields plus text. The constructor copies the caller's list, so an empty list
 * sends an empty array.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class SendTextMessagesRequest
{
    @Expose
    @SerializedName("messages")
    public List<TextMessageRequest> messages = new ArrayList<>();


    public SendTextMessagesRequest(List<TextMessageRequest> messageList)
    {
        this.messages.addAll(messageList);
    }

    @Override
    public String toString()
    {
        return "SendTextMessagesRequest{" +
                "messageList=" + messages +
                '}';
    }
}
