/*
 * Gson model of one location-history entry: a string id, circle and member ids, coordinates, an
 * address, and a from/to pair of long values.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class LocationHistoryResponse {
    @SerializedName("id")
    public String id;
    @SerializedName("circle_id")
    public int circleId;
    /**
     * The JSON key user_id is mapped to memberId here.
     */
    @SerializedName("user_id")
    public int memberId;
    @SerializedName("lat")
    public double latitude;
    @SerializedName("lon")
    public double longitude;
    @SerializedName("address")
    public String address;
    /**
     * If the from or to key is missing from the JSON, the value stays 0.
     */
    @SerializedName("from")
    public long from;
    @SerializedName("to")
    public long to;

    @Override
    public final String toString() {
        return "LocationHistoryResponse{" +
                "id='" + id + '\'' +
                ", circleId=" + circleId +
                ", memberId=" + memberId +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", address='" + address + '\'' +
                ", from=" + from +
                ", to=" + to +
                '}';
    }
}
