package unnamed;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A member's settings in a circle. The battery alert is stored as an int flag and the member is
 * attached separately.
 */
public class MemberSettings extends RealmObject implements Identifiable, MemberSettingsProxyInterface {
    @PrimaryKey
    private String id;
    private int circleId;
    private int userId;
    private int batteryAlert;
    private int speedLimit;
    private Member member;

    public MemberSettings() {
    }

    private MemberSettings(String id, int circleId, int userId, int batteryAlert, int speedLimit) {
        setId(id);
        setCircleId(circleId);
        setUserId(userId);
        setBatteryAlert(batteryAlert);
        setSpeedLimit(speedLimit);
    }

    /**
     * The response carries no member; until setMember is called, the name and avatar getters
     * return "".
     */
    public MemberSettings(MemberSettingsResponse rs) {
        this(rs.id, rs.circleId, rs.userId, rs.batteryAlert, rs.speedLimit);
    }

    /**
     * Includes the attached member's own toString, or null.
     */
    @Override
    public String toString() {
        return "MemberSettings{" +
                "id='" + getId() + '\'' +
                ", circleId=" + getCircleId() +
                ", userId=" + getUserId() +
                ", batteryAlert=" + getBatteryAlert() +
                ", speedLimit=" + getSpeedLimit() +
                ", member=" + getMember() +
                '}';
    }

    @Override
    public final Object getKey() {
        return getId();
    }

    /**
     * Only the value 1 counts as on.
     */
    public final boolean isBatteryAlertOn() {
        return getBatteryAlert() == 1;
    }

    /**
     * Returns "" when no member is attached, so callers need no null check on the member.
     */
    public final String getMemberName() {
        if (getMember() == null) {
            return "";
        }

        return getMember().getName();
    }

    public final String getMemberAvatar() {
        if (getMember() == null) {
            return "";
        }

        return getMember().getAvatar();
    }

    /**
     * Writes exactly 1 or 0, so isBatteryAlertOn reads back the same boolean.
     */
    public final void setBatteryAlertEnabled(boolean isEnabled) {
        setBatteryAlert(isEnabled? 1 : 0);
    }

    @Override
    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    @Override
    public void setMember(Member member) {
        this.member = member;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public void setBatteryAlert(int batteryAlert) {
        this.batteryAlert = batteryAlert;
    }

    @Override
    public void setSpeedLimit(int speedLimit) {
        this.speedLimit = speedLimit;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public int getCircleId() {
        return this.circleId;
    }

    @Override
    public int getUserId() {
        return this.userId;
    }

    @Override
    public int getBatteryAlert() {
        return this.batteryAlert;
    }

    @Override
    public int getSpeedLimit() {
        return this.speedLimit;
    }

    @Override
    public Member getMember() {
        return this.member;
    }
}
