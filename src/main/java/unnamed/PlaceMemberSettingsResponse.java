/*
 * Gson model linking a place to one user in a circle: a string id, the circle id, the target user
 * id, and int statusIn and statusOut values.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class PlaceMemberSettingsResponse {
    @SerializedName("id")
    public String id;
    @SerializedName("circle_id")
    public int circleId;
    @SerializedName("to_user_id")
    public int userId;
    /**
     * The statusIn and statusOut values are ints read as they are, and each stays 0 when its key
     * is missing.
     */
    @SerializedName("status_in")
    public int statusIn;
    @SerializedName("status_out")
    public int statusOut;

    @Override
    public final String toString() {
        return "PlaceMemberSettingsResponse{" +
                "id='" + id + '\'' +
                ", circleId=" + circleId +
                ", userId=" + userId +
                ", statusIn=" + statusIn +
                ", statusOut=" + statusOut +
                '}';
    }
}
