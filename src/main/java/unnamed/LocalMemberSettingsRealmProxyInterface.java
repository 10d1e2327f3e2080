package unnamed;

/**
 * Accessors for the fields of locally stored member settings.
 */
public interface LocalMemberSettingsRealmProxyInterface {

    /**
     * In the Realm proxy, id is the primary key and cannot change after creation.
     */
    void setId(String id);

    void setCircleId(int circleId);

    void setUserId(int userId);

    void setBatteryAlert(int batteryAlert);

    void setSpeedLimit(int speedLimit);


    String getId();

    int getCircleId();

    int getUserId();

    int getBatteryAlert();

    int getSpeedLimit();
}
