/*
 * Gson body marking the chat room given by room_id as seen. The id is fixed at construction.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class SeenRoomRequest {

    @SerializedName("room_id")
    private String roomId;

    public SeenRoomRequest(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SeenRoomRequest{");
        sb.append("roomId='").append(roomId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
