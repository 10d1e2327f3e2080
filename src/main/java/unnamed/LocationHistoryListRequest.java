/*
 * Requests one member's location history in a circle over a time range, using the keys circle_id,
 * user_id, from and to. Both bounds are longs stored exactly as passed. Nothing here orders them
 * or checks that fromDate is not after toDate.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LocationHistoryListRequest
{
    @Expose
    @SerializedName("circle_id")
    public int circleId;

    @Expose
    @SerializedName("user_id")
    public int memberId;

    @Expose
    @SerializedName("from")
    public long fromDate;

    @Expose
    @SerializedName("to")
    public long toDate;


    public LocationHistoryListRequest(int circleId, int memberId, long fromDate, long toDate)
    {
        this.circleId = circleId;
        this.memberId = memberId;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    @Override
    public String toString()
    {
        return "LocationHistoryListRequest{" +
                "circleId=" + circleId +
                ", memberId=" + memberId +
                ", fromDate=" + fromDate +
                ", toDate=" + toDate +
                '}';
    }
}
