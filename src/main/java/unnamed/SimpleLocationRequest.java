/*
 * Holds a coordinate pair plus an optional address and date, serialized under lat, lon, address
 * and date. The constructor sets only the coordinates, so address stays null and date stays 0
 * until the caller assigns them. DetailedLocationRequest builds on this class.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SimpleLocationRequest
{
    @Expose
    @SerializedName("lat")
    public double latitude;
    @Expose
    @SerializedName("lon")
    public double longitude;

    @Expose
    @SerializedName("address")
    public String address;

    @Expose
    @SerializedName("date")
    public long date;


    public SimpleLocationRequest(double latitude, double longitude)
    {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString()
    {
        return "SimpleLocationRequest{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", address='" + address + '\'' +
                ", date=" + date +
                '}';
    }
}
