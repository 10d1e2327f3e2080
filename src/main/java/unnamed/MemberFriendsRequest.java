/*
 * Carries a single member id as an int under the JSON key user_id. The name memberId appears only
 * in Java code and in toString.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MemberFriendsRequest
{
    @Expose
    @SerializedName("user_id")
    public int memberId;


    public MemberFriendsRequest(int memberId)
    {
        this.memberId = memberId;
    }

    @Override
    public String toString()
    {
        return "MemberFriendsRequest{" +
                "memberId=" + memberId +
                '}';
    }
}
