package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Socket payload of a text message: its text, the local id it was stored under (temp_id) and its
 * room.
 */
public final class SendMessageRequest {

    @SerializedName("text")
    private String text;

    @SerializedName("temp_id")
    private String tempId;

    @SerializedName("room_id")
    private String roomId;

    public SendMessageRequest(String text, String tempId, String roomId) {
        this.text = text;
        this.tempId = tempId;
        this.roomId = roomId;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SendMessageRequest{");
        sb.append("text='").append(text).append('\'');
        sb.append(", tempId='").append(tempId).append('\'');
        sb.append(", roomId='").append(roomId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
