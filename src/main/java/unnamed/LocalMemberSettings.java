package unnamed;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A copy of a member's circle settings without the member reference.
 */
public class LocalMemberSettings extends RealmObject implements Identifiable, LocalMemberSettingsRealmProxyInterface {
    @PrimaryKey
    private String id;
    private int circleId;
    private int userId;
    private int batteryAlert;
    private int speedLimit;

    public LocalMemberSettings() {
    }

    /**
     * Copies the five plain fields only. No member is carried over, and a null argument throws
     * NullPointerException.
     */
    public LocalMemberSettings(MemberSettings memberSettings) {
        setId(memberSettings.getId());
        setCircleId(memberSettings.getCircleId());
        setUserId(memberSettings.getUserId());
        setBatteryAlert(memberSettings.getBatteryAlert());
        setSpeedLimit(memberSettings.getSpeedLimit());
    }

    @Override
    public String toString() {
        return "LocalMemberSettings{" +
                "id='" + getId() + '\'' +
                ", circleId=" + getCircleId() +
                ", userId=" + getUserId() +
                ", batteryAlert=" + getBatteryAlert() +
                ", speedLimit=" + getSpeedLimit() +
                '}';
    }

    @Override
    public final Object getKey() {
        return getId();
    }

    /**
     * Only the value 1 counts as on; 0, -1, 2 or any other value reads as off.
     */
    public final boolean isBatteryAlertOn() {
        return getBatteryAlert() == 1? true : false;
    }

    /**
     * Returns the same value as getCircleId.
     */
    public int getCircleIdValue(){
        return getCircleId();
    }

    @Override
    public void setCircleId(int circleId) {
        this.circleId = circleId;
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
}
