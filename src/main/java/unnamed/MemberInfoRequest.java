/*
 * Gson body asking for one member's info. When Gson leaves out fields without @Expose, only
 * circle_id and user_id are written.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body asking for one circle member's info: circle_id and user_id.
 */
public final class MemberInfoRequest
{
    @Expose
    @SerializedName("circle_id")
    public int circleId;

    @Expose
    @SerializedName("user_id")
    public int memberId;

    /**
     * Arguments follow the field order, circle id then member id; memberId is written as user_id.
     */
    public MemberInfoRequest(int circleId, int memberId)
    {
        this.circleId = circleId;
        this.memberId = memberId;
    }

    @Override
    public String toString()
    {
        return "MemberInfoRequest{" +
                "circleId=" + circleId +
                ", memberId=" + memberId +
                '}';
    }
}
