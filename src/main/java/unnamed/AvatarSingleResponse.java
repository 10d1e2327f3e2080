/*
 * Gson model wrapping a single avatar string from the avatar key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class AvatarSingleResponse {
    @SerializedName("avatar")
    public String avatar;

    @Override
    public final String toString() {
        return "AvatarSingleResponse{" +
                "avatar='" + avatar + '\'' +
                '}';
    }
}
