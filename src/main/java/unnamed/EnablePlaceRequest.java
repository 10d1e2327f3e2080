/*
 * Switches a place on or off. The string id goes under place_id and the boolean under status, so
 * Gson writes status as JSON true or false rather than 1 or 0.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class EnablePlaceRequest
{
    @Expose
    @SerializedName("place_id")
    public String placeId;

    @Expose
    @SerializedName("status")
    public boolean enable;


    public EnablePlaceRequest(String placeId, boolean enable)
    {
        this.placeId = placeId;
        this.enable = enable;
    }

    @Override
    public String toString()
    {
        return "EnablePlaceRequest{" +
                "placeId='" + placeId + '\'' +
                ", enable=" + enable +
                '}';
    }
}
