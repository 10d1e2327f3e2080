package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body for one live location fix, serialised under lat, lon, accuracy and client_date.
 */
public final class SocketRealTimeSendLocationRequest {

    @SerializedName("lat")
    private double latitude;
    @SerializedName("lon")
    private double longitude;
    @SerializedName("accuracy")
    private int accuracy;
    @SerializedName("client_date")
    private long clientDate;

    /**
     * Latitude comes before longitude; both are doubles, so swapped arguments would compile and
     * send the wrong position.
     */
    public SocketRealTimeSendLocationRequest(double latitude, double longitude, int accuracy, long clientDate) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.clientDate = clientDate;
    }

    /**
     * Shows clientDate under the label "date".
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SocketRealTimeSendLocationRequest{");
        sb.append("latitude=").append(latitude);
        sb.append(", longitude=").append(longitude);
        sb.append(", accuracy=").append(accuracy);
        sb.append(", date=").append(clientDate);
        sb.append('}');
        return sb.toString();
    }
}
