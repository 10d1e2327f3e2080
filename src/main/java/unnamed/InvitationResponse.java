/*
 * Gson model of one invitation: a string id, a member's numeric id, name, avatar string and avatar
 * type, and a circle's id and title.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class InvitationResponse {
    @SerializedName("id")
    public String id;
    /**
     * The JSON keys user_id, username, avatar and avatar_type are renamed to member-prefixed
     * fields here.
     */
    @SerializedName("user_id")
    public int memberId;
    @SerializedName("username")
    public String memberName;
    @SerializedName("avatar")
    public String memberAvatar;
    @SerializedName("avatar_type")
    public int memberAvatarType;
    @SerializedName("circle_id")
    public int circleId;
    @SerializedName("circle_title")
    public String circleTitle;

    /**
     * String fields print in single quotes and numbers print bare.
     */
    @Override
    public final String toString() {
        return "InvitationResponse{" +
                "id='" + id + '\'' +
                ", memberId=" + memberId +
                ", memberName='" + memberName + '\'' +
                ", memberAvatar='" + memberAvatar + '\'' +
                ", memberAvatarType=" + memberAvatarType +
                ", circleId=" + circleId +
                ", circleTitle='" + circleTitle + '\'' +
                '}';
    }
}
