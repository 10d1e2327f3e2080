/*
 * Gson body asking whether one member is online. The member id is serialised under the key
 * user_id.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class SocketGetMemberOnlineStatusRequest {

    @SerializedName("user_id")
    private int memberId;

    public SocketGetMemberOnlineStatusRequest(int memberId) {
        this.memberId = memberId;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SocketGetMemberOnlineStatusRequest{");
        sb.append("memberId=").append(memberId);
        sb.append('}');
        return sb.toString();
    }
}
