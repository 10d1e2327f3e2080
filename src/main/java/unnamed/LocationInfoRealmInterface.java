/*
 * Getter and setter pairs for a location event: an int type, coordinates, address, battery limit
 * type and level, speed-over type, place name, old and new circle titles, and a radius. Each of
 * the eleven getters has a matching setter.
 */
package unnamed;

/**
 * Accessors of the persisted fields of LocationInfo.
 */
public interface LocationInfoRealmInterface {
    int getType();

    double getLatitude();

    double getLongitude();

    String getAddress();

    int getBatteryLimitType();

    int getBatteryLevel();

    int getSpeedOverType();

    String getPlaceName();

    String getOldCircleTitle();

    String getNewCircleTitle();

    int getRadius();

    void setRadius(int radius);

    void setType(int type);

    void setLatitude(double latitude);

    void setLongitude(double longitude);

    void setAddress(String address);

    void setBatteryLimitType(int batteryLimitType);

    void setBatteryLevel(int batteryLevel);

    void setSpeedOverType(int speedOverType);

    void setPlaceName(String placeName);

    void setOldCircleTitle(String oldCircleTitle);

    void setNewCircleTitle(String newCircleTitle);
}
