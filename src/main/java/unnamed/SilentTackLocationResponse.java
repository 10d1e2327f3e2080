/*
 * Gson model holding two long values, expire_time and send_time; only expireTime is readable from
 * outside.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class SilentTackLocationResponse {
    @SerializedName("expire_time")
    public long expireTime;
    @SerializedName("send_time")
    private long sendTime;

    @Override
    public String toString() {
        return "SilentTackLocationResponse{" +
                "sendTime=" + sendTime +
                ", expireTime=" + expireTime +
                '}';
    }
}
