/*
 * Bundles a status update: GPS flag, push token, locale, battery level, OS and app versions, and a
 * DetailedLocationRequest nested as a JSON object under location. The constructor sets only the
 * location, so the other public fields start at null or 0 until the caller fills them. Several
 * keys match BaseDeviceInfoRequest, but this class does not extend it.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UserInfoRequest
{
    /**
     * An int rather than a boolean, matching the 0/1 gps value of BaseDeviceInfoRequest.
     */
    @Expose
    @SerializedName("gps")
    public int gpsEnabled;

    @Expose
    @SerializedName("device_push_token")
    public String pushToken;

    @Expose
    @SerializedName("lang")
    public String locale;

    @Expose
    @SerializedName("battery_level")
    public int battery;

    @Expose
    @SerializedName("os_version")
    public String osVersion;

    @Expose
    @SerializedName("app_version")
    public int appVersion;

    @Expose
    @SerializedName("location")
    public DetailedLocationRequest locationRequest;


    public UserInfoRequest(DetailedLocationRequest locationRequest)
    {
        this.locationRequest = locationRequest;
    }


    @Override
    public String toString()
    {
        return "UserInfoRequest{" +
                "gpsEnabled=" + gpsEnabled +
                ", pushToken='" + pushToken + '\'' +
                ", locale='" + locale + '\'' +
                ", battery=" + battery +
                ", osVersion='" + osVersion + '\'' +
                ", appVersion=" + appVersion +
                ", locationRequest=" + locationRequest +
                '}';
    }
}
