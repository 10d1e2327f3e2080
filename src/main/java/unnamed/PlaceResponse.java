/*
 * Gson model of one place: ids, title, coordinates, address, radius, int-coded status and type, a
 * long date, and a list of per-user place settings. Numbers missing from the JSON stay 0, and
 * strings missing from it stay null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PlaceResponse {
    @SerializedName("id")
    public String id;
    @SerializedName("circle_id")
    public int circleId;
    @SerializedName("owner_id")
    public int ownerId;
    @SerializedName("title")
    public String title;
    @SerializedName("lat")
    public double latitude;
    @SerializedName("lon")
    public double longitude;
    @SerializedName("address")
    public String address;
    @SerializedName("radius")
    public int radius;
    /**
     * The JSON key status maps to an int named enable, so callers compare it as a number.
     */
    @SerializedName("status")
    public int enable;
    /**
     * The JSON key type maps to privatePlace, which is also an int and not a boolean.
     */
    @SerializedName("type")
    public int privatePlace;
    @SerializedName("date")
    public long date;
    /**
     * Starts as an empty list, so it is non-null for objects built with new. Gson keeps this list
     * when user_settings is absent, because the implicit no-arg constructor runs the initializer.
     */
    @SerializedName("user_settings")
    public List<PlaceMemberSettingsResponse> placeMemberSettingsList = new ArrayList<>();

    @Override
    public final String toString() {
        return "PlaceResponse{" +
                "id='" + id + '\'' +
                ", circleId=" + circleId +
                ", ownerId=" + ownerId +
                ", title='" + title + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", address='" + address + '\'' +
                ", radius=" + radius +
                ", enable=" + enable +
                ", privatePlace=" + privatePlace +
                ", date=" + date +
                ", placeMemberSettingsList=" + placeMemberSettingsList +
                '}';
    }
}
