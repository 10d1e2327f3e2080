/*
 * Requests the places of one circle, sending only its int id under circle_id. The JSON shape is
 * the same as RoomInfoListRequest's.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PlaceListRequest
{
    @Expose
    @SerializedName("circle_id")
    public int circleId;


    public PlaceListRequest(int circleId)
    {
        this.circleId = circleId;
    }

    @Override
    public String toString()
    {
        return "PlaceListRequest{" +
                "circleId=" + circleId +
                '}';
    }
}
