/*
 * Extends the simple location body with accuracy, speed, a provider code and the provider's
 * timestamp. Gson writes the inherited lat, lon, address and date fields together with these in
 * one flat JSON object.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DetailedLocationRequest extends SimpleLocationRequest
{

    @Expose
    @SerializedName("accuracy")
    public int accuracy;
    @Expose
    @SerializedName("speed")
    public int speed;
    @Expose
    @SerializedName("provider")
    public int provider;
    @Expose
    @SerializedName("provider_date")
    public long providerDate;


    /**
     * Starts at coordinates 0,0 with every added field zero, for callers that fill the public
     * fields afterwards.
     */
    public DetailedLocationRequest()
    {
        super(0, 0);
    }


    public DetailedLocationRequest(double latitude, double longitude, int accuracy, int speed,
                            int provider, long providerDate)
    {

        super(latitude, longitude);
        this.accuracy = accuracy;
        this.speed = speed;
        this.provider = provider;
        this.providerDate = providerDate;
    }

    @Override
    public String toString()
    {
        // Nests the parent's full toString text inside this class's own braces.
        return "LocationRequest{ " + super.toString() +
                ", accuracy=" + accuracy +
                ", speed=" + speed +
                ", provider=" + provider +
                ", providerDate=" + providerDate +
                '}';
    }
}
