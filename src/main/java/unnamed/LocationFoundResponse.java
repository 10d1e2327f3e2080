/*
 * Gson model of a found location: user id, name, address, accuracy and a long date, plus private
 * lat and lon fields. Outside code reads those two only through getLatLng.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

public class LocationFoundResponse {
    @SerializedName("user_id")
    public int userId;
    @SerializedName("username")
    public String username;
    @SerializedName("address")
    public String address;
    @SerializedName("accuracy")
    public int accuracy;
    @SerializedName("date")
    public long date;
    @SerializedName("lat")
    private double latitude;
    @SerializedName("lon")
    private double longitude;

    @Override
    public String toString() {
        return "LocationFoundResponse{" +
                "userId=" + userId +
                ", username='" + username + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", address='" + address + '\'' +
                ", accuracy=" + accuracy +
                ", date=" + date +
                '}';
    }

    /**
     * Builds a new LatLng on each call from the stored coordinates. Coordinates missing from the
     * JSON stay 0.0.
     */
    public final LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }
}
