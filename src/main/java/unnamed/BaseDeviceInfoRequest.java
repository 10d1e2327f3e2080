/*
 * Describes the client device as a Gson JSON body: ids, push token, model, OS and app versions,
 * battery, GPS and locale. The caller fills the public fields after construction. The constructor
 * sets only os, which is final and stays 1. setGpsEnabled returns this, so it can be chained right
 * after construction.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseDeviceInfoRequest
{
    /**
     * Gson reads this private final field by reflection, so the 1 set in the constructor is the
     * only value it ever writes under os.
     */
    @Expose
    @SerializedName("os")
    private final int os;

    /** Device ID. */
    @Expose
    @SerializedName("device_id")
    public String deviceId;

    /** Push token. */
    @Expose
    @SerializedName("device_push_token")
    public String pushToken;

    @Expose
    @SerializedName("device_model")
    public String deviceModel;

    @Expose
    @SerializedName("os_version")
    public String osVersion;

    @Expose
    @SerializedName("app_bundle")
    public String appBundle;

    @Expose
    @SerializedName("app_version")
    public int appVersion;

    @Expose
    @SerializedName("battery_level")
    public int batteryLevel;

    /** {@code 0} if disabled, {@code 1} otherwise. */
    @Expose
    @SerializedName("gps")
    public int gps;

    /** Device locale. */
    @Expose
    @SerializedName("lang")
    public String locale;


    public BaseDeviceInfoRequest()
    {
        this.os = 1;
    }

    /**
     * Turns the flag into the 0/1 integer the gps key uses, so true gives 1 and false gives 0. It
     * returns this so calls can be chained.
     */
    public final BaseDeviceInfoRequest setGpsEnabled(boolean enabled)
    {
        this.gps = enabled? 1 : 0;
        return this;
    }

    @Override
    public String toString()
    {
        // Some labels here differ from the JSON keys; for example, appBundle prints as packageName
        // and gps prints as gpsEnabled.
        return "BaseDeviceInfoRequest{" +
                "os=" + os +
                ", deviceId='" + deviceId + '\'' +
                ", pushToken='" + pushToken + '\'' +
                ", model='" + deviceModel + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", packageName='" + appBundle + '\'' +
                ", appVersion=" + appVersion +
                ", battery=" + batteryLevel +
                ", gpsEnabled=" + gps +
                ", locale='" + locale + '\'' +
                '}';
    }
}
