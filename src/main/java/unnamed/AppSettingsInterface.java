/*
 * Declares a getter and a setter for each stored settings value, so stored settings objects can be
 * read and written through this one type. Most values are ints, including the flags for location
 * sharing, premium, payment and manual tracking; only hideFriends is a boolean.
 */
package unnamed;

/**
 * Accessors of the persisted fields of AppSettingsResponse2.
 */
public interface AppSettingsInterface {
    void setId(int id);

    /**
     * Ads is the only value held as an object rather than a primitive, so callers may get null
     * back from getAds.
     */
    void setAds(Ads ads);

    void setHideFriends(boolean hideFriends);

    void setAlertType(int alertType);

    void setMapMode(int mapMode);

    int getId();

    void setDistanceType(int distanceType);

    int getAlertType();

    void setBatteryLimit(int batteryLimit);

    int getMapMode();

    void setEnabledLocationSharing(int enabledLocationSharing);

    int getDistanceType();

    void setPremium(int premium);

    int getBatteryLimit();

    void setVersion(int version);

    int getEnabledLocationSharing();

    void setSatisfyAccuracy(int satisfyAccuracy);

    void setEnableManualTracking(int enableManualTracking);

    int getPremium();

    void setPaymentAvailable(int paymentAvailable);

    void setRealTimePeriod(int realTimePeriod);

    void setRealTimeRequestCount(int realTimeRequestCount);

    int getVersion();

    boolean isHideFriends();

    int getSatisfyAccuracy();

    int getEnableManualTracking();

    int getPaymentAvailable();

    int getRealTimePeriod();

    int getRealTimeRequestCount();

    Ads getAds();
}
