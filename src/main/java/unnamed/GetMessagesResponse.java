/*
 * Gson-mapped page of chat messages plus the date of the last message.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class GetMessagesResponse {

    @SerializedName("messages")
    public List<MessageResponse> messages = new ArrayList<>();
    @SerializedName("last_msg_date")
    public long lastMsgDate;

    /**
     * Labels the list "messageList" and leaves lastMsgDate out.
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("GetMessagesResponse{");
        sb.append("messageList=").append(messages);
        sb.append('}');
        return sb.toString();
    }
}
