package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body naming a circle and the member to remove from it, as circle_id and user_id.
 */
public final class CircleRemoveMemberRequest
{
    @Expose
    @SerializedName("circle_id")
    public int circleId;

    @Expose
    @SerializedName("user_id")
    public int memberId;

    public CircleRemoveMemberRequest(int circleId, int memberId)
    {
        this.circleId = circleId;
        this.memberId = memberId;
    }

    @Override
    public String toString()
    {
        return "CircleRemoveMemberRequest{" +
                "circleId=" + circleId +
                ", memberId=" + memberId +
                '}';
    }
}
