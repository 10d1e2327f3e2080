/*
 * Describes a file message for a chat room: room id, a local id under temp_id, file name, int
 * type, a long size and an int duration. It does not extend MessageRequest and sets no default
 * type, so the caller supplies the type. fileSize is a long, so values above Integer.MAX_VALUE fit
 * without overflow. The duration is stored unchecked.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SendFileMessageRequest
{
    @Expose
    @SerializedName("room_id")
    public String roomId;

    @Expose
    @SerializedName("temp_id")
    public String localId;

    @Expose
    @SerializedName("filename")
    public String fileName;

    @Expose
    @SerializedName("type")
    public int type;

    @Expose
    @SerializedName("filesize")
    public long fileSize;

    @Expose
    @SerializedName("duration")
    public int duration;


    public SendFileMessageRequest(String roomId, String localId, String fileName, int type, long fileSize, int duration)
    {
        this.roomId = roomId;
        this.localId = localId;
        this.fileName = fileName;
        this.type = type;
        this.fileSize = fileSize;
        this.duration = duration;
    }

    @Override
    public String toString()
    {
        return "SendFileMessageRequest{" +
                "roomId='" + roomId + '\'' +
                ", localId='" + localId + '\'' +
                ", fileName='" + fileName + '\'' +
                ", type=" + type +
                ", fileSize=" + fileSize +
                ", duration=" + duration +
                '}';
    }
}
