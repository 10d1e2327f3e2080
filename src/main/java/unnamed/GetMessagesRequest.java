/*
 * Gson body asking for a room's messages, identified by room_id and last_message_id. Both strings
 * are stored as given, including null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class GetMessagesRequest {

    @SerializedName("room_id")
    private String roomId;
    @SerializedName("last_message_id")
    private String lastMessageId;

    public GetMessagesRequest(String roomId, String lastMessageId) {
        this.roomId = roomId;
        this.lastMessageId = lastMessageId;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("GetMessagesRequest{");
        sb.append("roomId='").append(roomId).append('\'');
        sb.append(", lastMessageId='").append(lastMessageId).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Ordering keyword whose wire form comes from getValue rather than name(), giving lowercase
     * "lt" or "gt".
     */
    public enum MessageOrder {
        LT, GT;

        public final String getValue() {
            String result;

            switch (this) {
                case LT:
                    result = "lt";
                    break;
                case GT:
                    result = "gt";
                    break;
                // Reachable only if a constant is added without a matching case here.
                default:
                    throw new RuntimeException("Incorrect value");
            }

            return result;
        }
    }
}
