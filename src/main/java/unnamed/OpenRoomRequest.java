/*
 * Gson body naming the chat room to open by its room_id. The id is set once in the constructor.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class OpenRoomRequest {

    @SerializedName("room_id")
    private String roomId;

    public OpenRoomRequest(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("OpenRoomRequest{");
        sb.append("roomId='").append(roomId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
