/*
 * Carries an edited place: a string id under place_id, title, centre lat and lon, an int radius,
 * address and the privatePlace flag. It matches CreatePlaceRequest's place fields but identifies
 * the place by id instead of by circle and has no member settings list. The constructor sets every
 * field from its arguments.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UpdatePlaceRequest
{
    @Expose
    @SerializedName("place_id")
    public String placeId;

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

    /**
     * The boolean maps to the key type, so Gson writes true or false there, not an integer.
     */
    @Expose
    @SerializedName("type")
    public boolean privatePlace;


    public UpdatePlaceRequest(String placeId, String title, double latitude, double longitude,
                              int radius, String address, boolean privatePlace)
    {
        this.placeId = placeId;
        this.title = title;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.address = address;
        this.privatePlace = privatePlace;
    }

    @Override
    public String toString()
    {
        // placeId is printed without quotes, unlike the other string fields.
        return "UpdatePlaceRequest{" +
                "placeId=" + placeId +
                ", title='" + title + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", radius=" + radius +
                ", address='" + address + '\'' +
                ", privatePlace=" + privatePlace +
                '}';
    }
}
