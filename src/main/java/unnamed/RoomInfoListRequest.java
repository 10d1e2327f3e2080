/*
 * Sends a single circle id under the key circle_id. Because the field is a primitive int, it is
 * present in the serialized output even when it is 0.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class RoomInfoListRequest
{
    @Expose
    @SerializedName("circle_id")
    public int circleId;


    public RoomInfoListRequest(int circleId)
    {
        this.circleId = circleId;
    }

    @Override
    public String toString()
    {
        return "RoomInfoListRequest{" +
                "circleId=" + circleId +
                '}';
    }
}
