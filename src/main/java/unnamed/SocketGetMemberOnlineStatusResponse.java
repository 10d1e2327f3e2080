/*
 * Gson-mapped online status of a member: whether they are online, their last_activity value and
 * their user_id.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class SocketGetMemberOnlineStatusResponse {

    @SerializedName("is_online")
    public boolean isOnline;
    @SerializedName("last_activity")
    public long lastActivity;
    @SerializedName("user_id")
    public int memberId;

    /**
     * Labels lastActivity as lastActivityDate in the output.
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SocketGetMemberOnlineStatusResponse{");
        sb.append("isOnline=").append(isOnline);
        sb.append(", lastActivityDate=").append(lastActivity);
        sb.append(", memberId=").append(memberId);
        sb.append('}');
        return sb.toString();
    }
}
