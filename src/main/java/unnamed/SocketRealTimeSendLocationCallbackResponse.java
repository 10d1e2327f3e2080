/*
 * Gson-mapped reply to a location send, holding only the server's track flag.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class SocketRealTimeSendLocationCallbackResponse {

    @SerializedName("track")
    public boolean track;

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SocketRealTimeSendLocationCallbackResponse{");
        sb.append("track=").append(track);
        sb.append('}');
        return sb.toString();
    }
}
