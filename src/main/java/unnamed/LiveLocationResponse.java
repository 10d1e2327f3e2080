/*
 * Gson model for a live-location reply: a link string and an int expire value, both shown by
 * toString.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class LiveLocationResponse {
    @SerializedName("link")
    public String link;
    @SerializedName("expire")
    public int expire;

    @Override
    public final String toString() {
        return "LiveLocationResponse{" +
                "link='" + link + '\'' +
                ", expire=" + expire +
                '}';
    }
}
