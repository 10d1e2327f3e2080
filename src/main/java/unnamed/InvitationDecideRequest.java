/*
 * Refers to one invitation by its string id under invite_id. The body carries no accept or reject
 * flag, so the decision is not part of this object.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class InvitationDecideRequest
{

    @Expose
    @SerializedName("invite_id")
    public String inviteId;


    public InvitationDecideRequest(String inviteId)
    {
        this.inviteId = inviteId;
    }

    @Override
    public String toString()
    {
        return "InvitationDecideRequest{" +
                "inviteId='" + inviteId + '\'' +
                '}';
    }
}
