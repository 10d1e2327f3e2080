/*
 * Sends an invite code as the single JSON key invite_code. The constructor stores the string
 * unchanged, and nothing checks its format.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CircleJoinRequest
{
    @Expose
    @SerializedName("invite_code")
    public String inviteCode;


    public CircleJoinRequest(String inviteCode)
    {
        this.inviteCode = inviteCode;
    }

    @Override
    public String toString()
    {
        return "CircleJoinRequest{" +
                "inviteCode='" + inviteCode + '\'' +
                '}';
    }
}
