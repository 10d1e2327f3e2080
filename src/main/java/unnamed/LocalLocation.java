/*
 * Holds one stored position fix with its accuracy, speed, two timestamps in seconds, source type
 * and address, keyed by a random UUID string. It is built either from an Android Location plus a
 * LocationSource, or from a UserInfoRequest's DetailedLocationRequest. Both routes first run the
 * latitude/longitude constructor, which sets the defaults and creates the id, and then overwrite
 * the remaining fields. As TimedCoordinates it reports its date field as the time.
 */
package unnamed;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import android.location.Location;

import java.util.UUID;

public class LocalLocation extends RealmObject implements Identifiable, TimedCoordinates,
        LocalLocationRealmProxyInterface {

    @PrimaryKey
    private String id;
    private double latitude;
    private double longitude;
    private float accuracy;
    private int speed;
    private long date;
    private long providerDate;
    private int locationType;
    private String address;

    /**
     * Sets accuracy and speed to -1 and address to an empty string. Unlike the other constructors,
     * it leaves id null.
     */
    public LocalLocation() {
        setAccuracy(-1.0f);
        setSpeed(-1);
        setAddress("");
    }

    public LocalLocation(double latitude, double longitude) {
        setAccuracy(-1.0f);
        setSpeed(-1);
        setAddress("");

        // Each construction draws a fresh UUID, so two fixes with identical coordinates still get
        // distinct keys.
        setId(UUID.randomUUID().toString());
        setLatitude(latitude);
        setLongitude(longitude);
    }

    public LocalLocation(Location location, LocationSource locationSource) {
        this(location.getLatitude(), location.getLongitude());

        setAccuracy(location.getAccuracy());

        float metersPerSecondToKilometerPerHour = 3.6f;
        // Location.getSpeed is in metres per second. Multiplying by 3.6 gives km/h, and the int
        // cast truncates: 2.9 m/s → 10.44 → 10.
        setSpeed((int) (location.getSpeed() * metersPerSecondToKilometerPerHour));

        // Location.getTime is in epoch milliseconds, so dividing by 1000 stores whole seconds.
        // providerDate is then the fix time, while date, set next from the system clock, is when
        // this object was built.
        setProviderDate(location.getTime() / 1000);
        setDate(System.currentTimeMillis() / 1000);
        setLocationType(locationSource.getValue());
    }

    /**
     * Copies the request's values without any unit conversion; only accuracy is cast to float. The
     * id is still a fresh UUID, not one taken from the request.
     */
    public LocalLocation(UserInfoRequest estimatedLocation) {
        this(estimatedLocation.locationRequest.latitude, estimatedLocation.locationRequest.longitude);

        DetailedLocationRequest locationRequest = estimatedLocation.locationRequest;

        setAccuracy((float) locationRequest.accuracy);
        setSpeed(locationRequest.speed);
        setProviderDate(locationRequest.providerDate);
        setDate(locationRequest.date);
        setLocationType(locationRequest.provider);
        setAddress(locationRequest.address);
    }

    @Override
    public final Object getIdentifier() {
        return getId();
    }

    @Override
    public String toString() {
        return "LocalLocation{" +
                "id='" + getId() + '\'' +
                ", latitude=" + getLatitude() +
                ", longitude=" + getLongitude() +
                ", accuracy=" + getAccuracy() +
                ", speed=" + getSpeed() +
                ", date=" + getDate() +
                ", providerDate=" + getProviderDate() +
                ", locationType=" + getLocationType() +
                ", address='" + getAddress() + '\'' +
                '}';
    }

    /**
     * Answers TimedCoordinates.getTime with date, not providerDate, and the value is in seconds
     * rather than milliseconds.
     */
    @Override
    public final long getTime() {
        return getDate();
    }

    @Override
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    @Override
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    @Override
    public void setDate(long date) {
        this.date = date;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    @Override
    public void setProviderDate(long providerDate) {
        this.providerDate = providerDate;
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public double getLatitude() {
        return this.latitude;
    }

    @Override
    public double getLongitude() {
        return this.longitude;
    }

    @Override
    public float getAccuracy() {
        return this.accuracy;
    }

    @Override
    public int getSpeed() {
        return this.speed;
    }

    @Override
    public long getDate() {
        return this.date;
    }

    @Override
    public long getProviderDate() {
        return this.providerDate;
    }

    @Override
    public int getLocationType() {
        return this.locationType;
    }

    @Override
    public String getAddress() {
        return this.address;
    }
}
