/*
 * Describes a new place in a circle for Gson JSON: title, centre coordinates, radius, address, a
 * private flag and per-member settings. The boolean privatePlace goes out under the key type, so
 * it is written as JSON true or false, not as a number.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class CreatePlaceRequest
{
    @Expose
    @SerializedName("circle_id")
    public int circleId;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("lat")
    public double latitude;

    @Expose
    @SerializedName("lon")
    public double longitude;

    @Expose
    @SerializedName("radius")
    public int radius;

    @Expose
    @SerializedName("address")
    public String address;

    @Expose
    @SerializedName("type")
    public boolean privatePlace;

    /**
     * The list exists from field initialization, before the constructor body runs, so addAll
     * always has a target. It is never null unless someone reassigns it.
     */
    @Expose
    @SerializedName("user_settings")
    public List<MemberSettingsEntry> userSettings = new ArrayList<>();


    public CreatePlaceRequest(int circleId, String title, double latitude, double longitude,
                              int radius, String address, boolean privatePlace,
                              List<MemberSettingsEntry> memberSettingsList)
    {
        this.circleId = circleId;
        this.title = title;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.address = address;
        this.privatePlace = privatePlace;
        // Copies the element references into this request's own list, so later adds to or removes
        // from the caller's list don't change it. A null argument throws NullPointerException, and
        // an empty list leaves the settings empty.
        this.userSettings.addAll(memberSettingsList);
    }

    @Override
    public String toString()
    {
        return "CreatePlaceRequest{" +
                "circleId=" + circleId +
                ", title='" + title + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", radius=" + radius +
                ", address='" + address + '\'' +
                ", privatePlace=" + privatePlace +
                ", memberSettingsList=" + userSettings +
                '}';
    }
}
