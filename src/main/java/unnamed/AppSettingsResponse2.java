/*
 * Holds the app's settings as a Realm row, and every constructor sets the primary key id to 1. The
 * no-argument constructor fills defaults. The copy constructor converts an AppSettingsResponse
 * through the private constructor, turning its integer hideFriends into a boolean and its ads into
 * a new Ads. Most flags, such as paymentAvailable, stay integers, and isPaymentAvailable reads 1
 * as true.
 */
package unnamed;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class AppSettingsResponse2 extends RealmObject implements Identifiable, AppSettingsInterface {
    /**
     * Primary key. Every constructor path sets it to 1, so getIdentifier returns Integer 1 unless
     * setId is later called with another value.
     */
    @PrimaryKey
    private int id;
    private int alertType;
    private int mapMode;
    private int distanceType;
    private int batteryLimit;
    private int enabledLocationSharing;
    private int premium;
    private int version;
    private boolean hideFriends;
    private int satisfyAccuracy;
    private int enableManualTracking;
    private int paymentAvailable;
    private int realTimePeriod;
    private int realTimeRequestCount;
    private Ads ads;

    /**
     * version and hideFriends are not set here, so they keep the Java defaults 0 and false. ads
     * gets an empty Ads whose four parts are all null.
     */
    public AppSettingsResponse2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId(1);
        setAlertType(1);
        setMapMode(0);
        setDistanceType(1);
        setBatteryLimit(1);
        setEnabledLocationSharing(1);
        setPremium(0);
        setSatisfyAccuracy(300);
        setEnableManualTracking(1);
        setPaymentAvailable(1);
        setRealTimePeriod(60);
        setRealTimeRequestCount(2);
        setAds(new Ads());
    }

    /**
     * Sets the same defaults as the no-argument constructor, then overwrites every one except id
     * with the arguments. The result therefore depends only on the arguments, with id fixed at 1.
     * It does not inject the Realm context itself; the public constructor that calls it does that
     * afterward.
     */
    private AppSettingsResponse2(int alertType, int mapMode, int distanceType, int batteryLimit, int enabledLocationSharing, int premium, int version, boolean hideFriends, int satisfyAccuracy, int enableManualTracking, int paymentAvailable, int realTimePeriod, int realTimeRequestCount, Ads ads) {
        setId(1);
        setAlertType(1);
        setMapMode(0);
        setDistanceType(1);
        setBatteryLimit(1);
        setEnabledLocationSharing(1);
        setPremium(0);
        setSatisfyAccuracy(300);
        setEnableManualTracking(1);
        setPaymentAvailable(1);
        setRealTimePeriod(60);
        setRealTimeRequestCount(2);
        setAds(new Ads());
        setAlertType(alertType);
        setMapMode(mapMode);
        setDistanceType(distanceType);
        setBatteryLimit(batteryLimit);
        setEnabledLocationSharing(enabledLocationSharing);
        setPremium(premium);
        setVersion(version);
        setHideFriends(hideFriends);
        setSatisfyAccuracy(satisfyAccuracy);
        setEnableManualTracking(enableManualTracking);
        setPaymentAvailable(paymentAvailable);
        setRealTimePeriod(realTimePeriod);
        setRealTimeRequestCount(realTimeRequestCount);
        setAds(ads);
    }

    /**
     * Requires dbSettings and dbSettings.ads to be non-null, since new Ads reads the fields of the
     * ads response. hideFriends becomes true only for exactly 1; for example, 2 or -1 gives false.
     */
    public AppSettingsResponse2(AppSettingsResponse dbSettings) {
        this(dbSettings.alertType,
                dbSettings.mapMode,
                dbSettings.distanceType,
                dbSettings.batteryLimit,
                dbSettings.enabledLocationSharing,
                dbSettings.premium,
                dbSettings.version,
                dbSettings.hideFriends == 1,
                dbSettings.satisfyAccuracy,
                dbSettings.enableManualTracking,
                dbSettings.paymentAvailable,
                dbSettings.realTimePeriod,
                dbSettings.realTimeRequestCount,
                new Ads(dbSettings.ads));
        // Injection comes after the delegated constructor because Java requires this(...) to be
        // the first statement.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String toString() {
        return "AppSettings{id=" + getId() + ", alertType=" + getAlertType() + ", mapMode=" + getMapMode() + ", distanceType=" + getDistanceType() + ", batteryLimit=" + getBatteryLimit() + ", enabledLocationSharing=" + getEnabledLocationSharing() + ", premium=" + getPremium() + ", version=" + getVersion() + ", hideFriends=" + isHideFriends() + ", satisfyAccuracy=" + getSatisfyAccuracy() + ", enableManualTracking=" + getEnableManualTracking() + ", paymentAvailable=" + getPaymentAvailable() + ", realTimePeriod=" + getRealTimePeriod() + ", realTimeRequestCount=" + getRealTimeRequestCount() + ", ads=" + getAds() + '}';
    }

    /**
     * Boxes the id, giving Integer 1 for rows built by these constructors.
     */
    @Override
    public final Object getIdentifier() {
        return Integer.valueOf(getId());
    }

    /**
     * True only when paymentAvailable is exactly 1, which is also the value the constructors set
     * by default.
     */
    public final boolean isPaymentAvailable() {
        return getPaymentAvailable() == 1;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void setAds(Ads ads) {
        this.ads = ads;
    }

    @Override
    public void setHideFriends(boolean hideFriends) {
        this.hideFriends = hideFriends;
    }

    @Override
    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }

    @Override
    public void setMapMode(int mapMode) {
        this.mapMode = mapMode;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public void setDistanceType(int distanceType) {
        this.distanceType = distanceType;
    }

    @Override
    public int getAlertType() {
        return this.alertType;
    }

    @Override
    public void setBatteryLimit(int batteryLimit) {
        this.batteryLimit = batteryLimit;
    }

    @Override
    public int getMapMode() {
        return this.mapMode;
    }

    @Override
    public void setEnabledLocationSharing(int enabledLocationSharing) {
        this.enabledLocationSharing = enabledLocationSharing;
    }

    @Override
    public int getDistanceType() {
        return this.distanceType;
    }

    @Override
    public void setPremium(int premium) {
        this.premium = premium;
    }

    @Override
    public int getBatteryLimit() {
        return this.batteryLimit;
    }

    @Override
    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public int getEnabledLocationSharing() {
        return this.enabledLocationSharing;
    }

    @Override
    public void setSatisfyAccuracy(int satisfyAccuracy) {
        this.satisfyAccuracy = satisfyAccuracy;
    }

    @Override
    public void setEnableManualTracking(int enableManualTracking) {
        this.enableManualTracking = enableManualTracking;
    }

    @Override
    public int getPremium() {
        return this.premium;
    }

    @Override
    public void setPaymentAvailable(int paymentAvailable) {
        this.paymentAvailable = paymentAvailable;
    }

    @Override
    public void setRealTimePeriod(int realTimePeriod) {
        this.realTimePeriod = realTimePeriod;
    }

    @Override
    public void setRealTimeRequestCount(int realTimeRequestCount) {
        this.realTimeRequestCount = realTimeRequestCount;
    }

    @Override
    public int getVersion() {
        return this.version;
    }

    /**
     * Stored as a boolean, unlike the integer flags beside it; the copy constructor converts it
     * with == 1.
     */
    @Override
    public boolean isHideFriends() {
        return this.hideFriends;
    }

    @Override
    public int getSatisfyAccuracy() {
        return this.satisfyAccuracy;
    }

    @Override
    public int getEnableManualTracking() {
        return enableManualTracking;
    }

    @Override
    public int getPaymentAvailable() {
        return this.paymentAvailable;
    }

    @Override
    public int getRealTimePeriod() {
        return this.realTimePeriod;
    }

    @Override
    public int getRealTimeRequestCount() {
        return this.realTimeRequestCount;
    }

    @Override
    public Ads getAds() {
        return ads;
    }
}
