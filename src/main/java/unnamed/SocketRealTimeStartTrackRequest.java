/*
 * Gson body asking to start live tracking of one member, sent as user_id.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class SocketRealTimeStartTrackRequest {

    @SerializedName("user_id")
    private int memberId;

    public SocketRealTimeStartTrackRequest(int memberId) {
        this.memberId = memberId;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SocketRealTimeStartTrackRequest{");
        sb.append("memberId=").append(memberId);
        sb.append('}');
        return sb.toString();
    }
}
