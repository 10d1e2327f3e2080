/*
 * Request body with one message id, which Gson writes under message_id. The id is fixed by the
 * constructor, and no getter reads it back.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class ChangeMessageStatusRequest {
    @SerializedName("message_id")
    private String messageId;

    public ChangeMessageStatusRequest(String messageId) {
        this.messageId = messageId;
    }

    @Override
    public final String toString() {
        return "ChangeMessageStatusRequest{" +
                "messageId='" + messageId + '\'' +
                '}';
    }
}
