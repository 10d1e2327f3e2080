/*
 * Wraps an invite code as a Gson JSON body under invite_code. Its serialized shape is the same as
 * CircleJoinRequest's: one string under that key.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CircleJoinByCodeRequest
{
    @Expose
    @SerializedName("invite_code")
    public String inviteCode;


    public CircleJoinByCodeRequest(String inviteCode)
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
