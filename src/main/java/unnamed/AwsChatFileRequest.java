/*
 * Carries a chat room id and an integer file type as a Gson JSON body, written under the keys
 * room_id and filetype from the SerializedName annotations rather than under the Java field names.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AwsChatFileRequest
{

    @Expose
    @SerializedName("room_id")
    public String roomId;

    @Expose
    @SerializedName("filetype")
    public int fileType;


    public AwsChatFileRequest(String roomId, int fileType)
    {
        this.roomId = roomId;
        this.fileType = fileType;
    }

    @Override
    public String toString()
    {
        return "AwsChatFileRequest{" +
                "roomId='" + roomId + '\'' +
                ", fileType=" + fileType +
                '}';
    }
}
