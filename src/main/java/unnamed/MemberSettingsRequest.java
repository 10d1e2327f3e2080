/*
 * Carries per-member limits for one circle as ints: target user id, battery alert level and speed
 * limit. circleId is private with no getter, so after construction it shows only in Gson output
 * and toString. UpdateMemberSettingListRequest collects these items, so circle_id appears both in
 * each item and in the outer body.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MemberSettingsRequest
{
    @Expose
    @SerializedName("circle_id")
    private int circleId;

    @Expose
    @SerializedName("to_user_id")
    public int userId;

    @Expose
    @SerializedName("battery_alert")
    public int batteryAlert;

    @Expose
    @SerializedName("speed_limit")
    public int speedLimit;


    public MemberSettingsRequest(int circleId, int userId, int batteryAlert, int speedLimit)
    {
        this.circleId = circleId;
        this.userId = userId;
        this.batteryAlert = batteryAlert;
        this.speedLimit = speedLimit;
    }

    @Override
    public String toString()
    {
        return "MemberSettingsRequest{" +
                "circleId=" + circleId +
                ", userId=" + userId +
                ", batteryAlert=" + batteryAlert +
                ", speedLimit=" + speedLimit +
                '}';
    }
}
