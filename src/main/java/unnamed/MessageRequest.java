/*
 * Base body for chat messages: a room id, a local id sent under temp_id, a long date and an int
 * type. TextMessageRequest extends it, and Gson serializes the subclass's text field together with
 * these four.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageRequest
{
    @Expose
    @SerializedName("room_id")
    public String roomId;

    @Expose
    @SerializedName("temp_id")
    public String localId;

    @Expose
    @SerializedName("date")
    public long date;

    @Expose
    @SerializedName("type")
    public int type;


    public MessageRequest(String roomId, String localId, long date)
    {
        this.roomId = roomId;
        this.localId = localId;
        this.date = date;
        // Every instance starts with type 1. The field is public, so it can be reassigned after
        // construction.
        this.type = 1;
    }

    @Override
    public String toString()
    {
        return "MessageRequest{" +
                "roomId='" + roomId + '\'' +
                ", localId='" + localId + '\'' +
                ", date=" + date +
                ", type=" + type +
                '}';
    }
}
