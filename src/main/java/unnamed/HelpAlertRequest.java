/*
 * Carries the same four values as CheckInRequest, under the same JSON keys: circle id, lat, lon
 * and address. The coordinates are unchecked doubles, and the address may be null.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class HelpAlertRequest
{

    @Expose
    @SerializedName("circle_id")
    public int circleId;

    @Expose
    @SerializedName("lat")
    public double latitude;

    @Expose
    @SerializedName("lon")
    public double longitude;

    @Expose
    @SerializedName("address")
    public String address;


    /**
     * The argument order is circle id, latitude, longitude, address; swapping the two doubles
     * still compiles.
     */
    public HelpAlertRequest(int circleId, double latitude, double longitude, String address)
    {
        this.circleId = circleId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    @Override
    public String toString()
    {
        return "HelpAlertRequest{" +
                "circleId=" + circleId +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", address='" + address + '\'' +
                '}';
    }
}
