/*
 * Gson wrapper for the invites array, with each entry parsed as an InvitationResponse. The list is
 * null when the key is absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class InvitationListResponse {
    @SerializedName("invites")
    public List<InvitationResponse> invites;

    @Override
    public final String toString() {
        return "InvitationListResponse{" +
                "invitationResponseList=" + invites +
                '}';
    }
}
