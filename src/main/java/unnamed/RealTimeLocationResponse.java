/*
 * Gson-mapped location report for one member: the JSON keys user_id, lat and lon fill memberId,
 * latitude and longitude, alongside accuracy and server and client timestamps.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

public final class RealTimeLocationResponse {

    @SerializedName("user_id")
    public int memberId;
    @SerializedName("lat")
    public double latitude;
    @SerializedName("lon")
    public double longitude;
    @SerializedName("accuracy")
    public int accuracy;
    @SerializedName("server_date")
    public long serverDate;
    /**
     * Private with no accessor, so it is visible only through toString.
     */
    @SerializedName("client_date")
    private long clientDate;

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("RealTimeLocationResponse{");
        sb.append("memberId=").append(memberId);
        sb.append(", latitude=").append(latitude);
        sb.append(", longitude=").append(longitude);
        sb.append(", accuracy=").append(accuracy);
        sb.append(", serverDate=").append(serverDate);
        sb.append(", clientDate=").append(clientDate);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Builds a new map LatLng from the two coordinates on every call.
     */
    public final LatLng toLatLng() {
        return new LatLng(latitude, longitude);
    }
}
