/*
 * Gson model of one member's settings within a circle: a string id, the circle id, the target user
 * id, and int battery-alert and speed-limit values.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class MemberSettingsResponse {
    @SerializedName("id")
    public String id;
    @SerializedName("circle_id")
    public int circleId;
    /**
     * The key is to_user_id, so this holds the user that the settings are aimed at.
     */
    @SerializedName("to_user_id")
    public int userId;
    @SerializedName("battery_alert")
    public int batteryAlert;
    @SerializedName("speed_limit")
    public int speedLimit;

    @Override
    public final String toString() {
        return "MemberSettingsResponse{" +
                "id='" + id + '\'' +
                ", circleId=" + circleId +
                ", userId=" + userId +
                ", batteryAlert=" + batteryAlert +
                ", speedLimit=" + speedLimit +
                '}';
    }
}
