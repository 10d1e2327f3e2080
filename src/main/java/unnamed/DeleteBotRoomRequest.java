/*
 * Names a chat room by its string id under the JSON key room_id. The id is stored as given, with
 * no format or null check.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DeleteBotRoomRequest
{
    @Expose
    @SerializedName("room_id")
    public String roomId;


    public DeleteBotRoomRequest(String roomId)
    {
        this.roomId = roomId;
    }

    @Override
    public String toString()
    {
        return "DeleteBotRoomRequest{" +
                "roomId='" + roomId + '\'' +
                '}';
    }
}
