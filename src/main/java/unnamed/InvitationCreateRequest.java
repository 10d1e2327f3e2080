/*
 * Gson body for an invitation. When the Gson instance leaves out fields without @Expose, only
 * these two fields are written, each under its JSON name.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body inviting a user to a circle: user_id and circle_id.
 */
public final class InvitationCreateRequest
{
    @Expose
    @SerializedName("user_id")
    public int memberId;

    @Expose
    @SerializedName("circle_id")
    public int circleId;

    /**
     * Takes circle id first and member id second, which is the reverse of the field order;
     * memberId goes out as user_id.
     */
    public InvitationCreateRequest(int circleId, int memberId)
    {
        this.memberId = memberId;
        this.circleId = circleId;
    }

    @Override
    public String toString()
    {
        return "InvitationCreateRequest{" +
                "memberId=" + memberId +
                ", circleId=" + circleId +
                '}';
    }
}
