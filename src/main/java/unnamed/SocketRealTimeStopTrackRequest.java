/*
 * Gson body asking to stop live tracking of one member, sent as user_id.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class SocketRealTimeStopTrackRequest {

    @SerializedName("user_id")
    private int memberId;

    public SocketRealTimeStopTrackRequest(int memberId) {
        this.memberId = memberId;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SocketRealTimeStopTrackRequest{");
        sb.append("memberId=").append(memberId);
        sb.append('}');
        return sb.toString();
    }
}
