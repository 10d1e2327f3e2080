/*
 * Stores the payload of a notification message: event type, coordinates, address, battery and
 * speed details, place name, radius and the old and new circle titles. Message builds one from a
 * MessageNotificationResponse when a response carries one, and Message.getNotificationOrDefault
 * falls back to a new no-argument instance. Both constructors first let a Realm proxy inject its
 * object context. They then set the address, place name, circle titles, primary and secondary to
 * empty strings. The response constructor then overwrites every field the payload carries, and
 * null values from the payload are kept as null.
 */
package unnamed;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class LocationInfo extends RealmObject implements LocationInfoRealmInterface {

    private int type;
    private double latitude;
    private double longitude;
    private String address;
    private int batteryLimitType;
    private int batteryLevel;
    private int speedOverType;
    private String placeName;
    private int radius;
    private String oldCircleTitle;
    private String newCircleTitle;
    /**
     * Public fields that both constructors set to an empty string. No getter or setter here reads
     * or writes them.
     */
    public String primary;
    public String secondary;
    /**
     * The distance, its text and the extra value (minutes or a name) that the notification rows of
     * types 10 to 13 show. The message payload has no key for them, so they stay at these values.
     */
    private int distance;
    /**
     * Field initializers run before any constructor body, so both strings start empty on every
     * instance.
     */
    private String distanceText = "";
    private String extra = "";

    /**
     * Gives empty strings instead of nulls, so a default instance from
     * Message.getNotificationOrDefault shows blank text. The numbers, including the coordinates,
     * stay 0.
     */
    public LocationInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setAddress("");
        setPlaceName("");
        setOldCircleTitle("");
        setNewCircleTitle("");
        primary = "";
        secondary = "";
    }

    /**
     * Resets the string fields to empty first, then writes all eleven values in parameter order. A
     * null address or title from the payload therefore replaces the empty default.
     */
    private LocationInfo(int type, double latitude, double longitude, String address, int batteryLimitType, int batteryLevel, int speedOverType, String placeName, int radius, String oldCircleTitle, String newCircleTitle) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setAddress("");
        setPlaceName("");
        setOldCircleTitle("");
        setNewCircleTitle("");
        primary = "";
        secondary = "";
        this.setType(type);
        this.setLatitude(latitude);
        this.setLongitude(longitude);
        this.setAddress(address);
        this.setBatteryLimitType(batteryLimitType);
        this.setBatteryLevel(batteryLevel);
        this.setSpeedOverType(speedOverType);
        this.setPlaceName(placeName);
        this.setRadius(radius);
        this.setOldCircleTitle(oldCircleTitle);
        this.setNewCircleTitle(newCircleTitle);
    }

    public LocationInfo(MessageNotificationResponse r) {
        // Copies the payload field by field in the private constructor's parameter order. The
        // response's own field names line up one to one with the stored fields.
        this(r.type, r.latitude, r.longitude, r.address, r.batteryLimitType, r.batteryLevel, r.speedOverType, r.placeName, r.radius, r.oldCircleTitle, r.newCircleTitle);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String toString() {
        return "MessageNotification{" +
                "type=" + getType() +
                ", latitude=" + getLatitude() +
                ", longitude=" + getLongitude() +
                ", address='" + getAddress() + '\'' +
                ", batteryLimitType=" + getBatteryLimitType() +
                ", speedOverType=" + getSpeedOverType() +
                ", placeName='" + getPlaceName() + '\'' +
                ", oldCircleTitle='" + getOldCircleTitle() + '\'' +
                ", newCircleTitle='" + getNewCircleTitle() + '\'' +
                '}';
    }


    public final int getDistance() {
        return distance;
    }

    public final String getDistanceText() {
        return distanceText;
    }

    /**
     * The place the event is about, the payload's place name.
     */
    public final String getTargetName() {
        return getPlaceName();
    }

    public final String getExtra() {
        return extra;
    }

    /**
     * Selects which kind of notification row the payload describes. Types 10 to 13 are the ones
     * that read the distance and extra fields.
     */
    @Override public int getType() {
        return type;
    }

    @Override public double getLatitude() {
        return latitude;
    }

    @Override public double getLongitude() {
        return longitude;
    }

    @Override public String getAddress() {
        return address;
    }

    /**
     * Together with batteryLevel and speedOverType, these are copied straight from the payload
     * with no range check.
     */
    @Override public int getBatteryLimitType() {
        return batteryLimitType;
    }

    @Override public int getBatteryLevel() {
        return batteryLevel;
    }

    @Override public int getSpeedOverType() {
        return speedOverType;
    }

    @Override public String getPlaceName() {
        return placeName;
    }

    @Override public String getOldCircleTitle() {
        return oldCircleTitle;
    }

    @Override public String getNewCircleTitle() {
        return newCircleTitle;
    }


    @Override public int getRadius() {
        return radius;
    }

    @Override public void setRadius(int radius) {
        this.radius = radius;
    }

    @Override public void setType(int type) {
        this.type = type;
    }

    @Override public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override public void setAddress(String address) {
        this.address = address;
    }

    @Override public void setBatteryLimitType(int batteryLimitType) {
        this.batteryLimitType = batteryLimitType;
    }

    @Override public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    @Override public void setSpeedOverType(int speedOverType) {
        this.speedOverType = speedOverType;
    }

    @Override public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    @Override public void setOldCircleTitle(String oldCircleTitle) {
        this.oldCircleTitle = oldCircleTitle;
    }

    @Override public void setNewCircleTitle(String newCircleTitle) {
        this.newCircleTitle = newCircleTitle;
    }
}
