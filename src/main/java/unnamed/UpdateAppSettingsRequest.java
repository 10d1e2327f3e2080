/*
 * Sends app preferences: map mode, alert type, distance type and battery limit type as ints, plus
 * hideFriends under the JSON key private. The constructor takes only the four ints, so hideFriends
 * stays false unless assigned afterwards, and Gson then writes private as false. The int codes
 * pass through with no range check.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UpdateAppSettingsRequest
{
    @Expose
    @SerializedName("map_mode")
    public int mapMode;

    @Expose
    @SerializedName("alert_type")
    public int alertType;

    @Expose
    @SerializedName("distance_type")
    public int distanceType;

    @Expose
    @SerializedName("battery_limit_type")
    public int batteryLimitType;

    @Expose
    @SerializedName("private")
    public boolean hideFriends;


    public UpdateAppSettingsRequest(int mapMode, int alertType, int distanceType, int batteryLimitType)
    {
        this.mapMode = mapMode;
        this.alertType = alertType;
        this.distanceType = distanceType;
        this.batteryLimitType = batteryLimitType;
    }

    @Override
    public String toString()
    {
        return "UpdateAppSettingsRequest{" +
                "mapMode=" + mapMode +
                ", alertType=" + alertType +
                ", distanceType=" + distanceType +
                ", batteryLimitType=" + batteryLimitType +
                ", hideFriends=" + hideFriends +
                '}';
    }
}
