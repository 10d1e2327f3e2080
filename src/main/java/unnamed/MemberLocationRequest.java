/*
 * Gson body for a fresh-location request. It carries circle_id and user_id, and these are the only
 * fields written when Gson excludes fields without @Expose.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body asking a circle member for a fresh location: circle_id and user_id.
 */
public final class MemberLocationRequest
{
    @Expose
    @SerializedName("circle_id")
    public int circleId;

    @Expose
    @SerializedName("user_id")
    public int memberId;

    /**
     * Takes circle id first and member id second, in field order; memberId goes out under the name
     * user_id.
     */
    public MemberLocationRequest(int circleId, int memberId)
    {
        this.circleId = circleId;
        this.memberId = memberId;
    }

    @Override
    public String toString()
    {
        return "MemberLocationRequest{" +
                "circleId=" + circleId +
                ", memberId=" + memberId +
                '}';
    }
}
