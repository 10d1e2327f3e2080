/*
 * Names one message by its string id under message_id. The constructor stores the id unchanged, so
 * one request covers exactly one message.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MessageMarkDeliveredRequest
{
    @Expose
    @SerializedName("message_id")
    public String messageId;


    public MessageMarkDeliveredRequest(String messageId)
    {
        this.messageId = messageId;
    }

    @Override
    public String toString()
    {
        return "MessageMarkDeliveredRequest{" +
                "messageId='" + messageId + '\'' +
                '}';
    }
}
