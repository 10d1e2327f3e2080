/*
 * Request body for deleting a message, which Gson writes as message_id and for_all. Both values
 * are fixed by the constructor.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class DeleteMessageRequest {
    @SerializedName("message_id")
    private String messageId;
    /**
     * Sent as a JSON boolean, unlike the int-coded flags in the response models.
     */
    @SerializedName("for_all")
    private boolean deleteForAll;

    public DeleteMessageRequest(String messageId, boolean deleteForAll) {
        this.messageId = messageId;
        this.deleteForAll = deleteForAll;
    }

    @Override
    public final String toString() {
        return "DeleteMessageRequest{" +
                "messageId='" + messageId + '\'' +
                ", deleteForAll=" + deleteForAll +
                '}';
    }
}
