/*
 * Gson model of the app settings payload: thirteen int fields read from snake_case keys, plus the
 * nested ads configuration. Flags such as premium, location sharing and privacy arrive as ints
 * rather than booleans, so callers compare numbers. An int whose key is missing from the JSON
 * stays 0, and the ads object stays null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class AppSettingsResponse {
    @SerializedName("alert_type")
    public int alertType;
    @SerializedName("map_mode")
    public int mapMode;
    @SerializedName("distance_type")
    public int distanceType;
    /**
     * The JSON key is battery_limit_type, but the field is named without the type suffix.
     */
    @SerializedName("battery_limit_type")
    public int batteryLimit;
    @SerializedName("location_sharing")
    public int enabledLocationSharing;
    @SerializedName("is_premium")
    public int premium;
    @SerializedName("version")
    public int version;
    /**
     * private is a Java keyword, so this key is mapped onto a field named hideFriends.
     */
    @SerializedName("private")
    public int hideFriends;
    @SerializedName("satisfy_accuracy")
    public int satisfyAccuracy;
    @SerializedName("enable_manual_tracking")
    public int enableManualTracking;
    @SerializedName("payment_available")
    public int paymentAvailable;
    @SerializedName("real_time_period")
    public int realTimePeriod;
    @SerializedName("real_time_request_count")
    public int realTimeRequestCount;
    /**
     * Points to the AdsResponse tree of placements; toString prints ads=null when the payload
     * carries no ads object.
     */
    @SerializedName("ads")
    public AdsResponse ads;

    @Override
    public final String toString() {
        return "AppSettingsResponse{" +
                "alertType=" + alertType +
                ", mapMode=" + mapMode +
                ", distanceType=" + distanceType +
                ", batteryLimit=" + batteryLimit +
                ", enabledLocationSharing=" + enabledLocationSharing +
                ", premium=" + premium +
                ", version=" + version +
                ", hideFriends=" + hideFriends +
                ", satisfyAccuracy=" + satisfyAccuracy +
                ", enableManualTracking=" + enableManualTracking +
                ", paymentAvailable=" + paymentAvailable +
                ", realTimePeriod=" + realTimePeriod +
                ", realTimeRequestCount=" + realTimeRequestCount +
                ", ads=" + ads +
                '}';
    }
}
