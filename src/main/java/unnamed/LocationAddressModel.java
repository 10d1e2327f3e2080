/*
 * Holds a coordinate pair with its address text, a data value, accuracy, and whether the address
 * was resolved and in which language. Static key builders give members, places and history entries
 * separate key prefixes; Place and LocationHistory key their nested models with these. Every
 * constructor chains down to the (id, latitude, longitude) one, which starts the address as empty.
 * Changing coordinates through updateLatitude, updateLongitude or setLatLng clears the resolved
 * flag, and setResolvedAddress or setAddressWithDefaultLocale sets it again. As a result,
 * isAddressInDefaultLocale stops holding once the point moves through those methods.
 */
package unnamed;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

public class LocationAddressModel extends RealmObject implements Identifiable,
        LocationAddressModelProxyInterface {
    @PrimaryKey
    private String id;
    private double latitude;
    private double longitude;
    private String address;
    private long data;
    private int accuracy;
    private boolean successDefinedAddress;

    private String locale;

    /**
     * The prefix keeps ids from different sources apart in one key space: memberKey(5) gives
     * "memberId5" while placeKey("5") gives "placeId5".
     */
    public static String memberKey(int id) {
        return "memberId" + id;
    }

    public static String placeKey(String id) {
        return "placeId" + id;
    }

    public static String locationHistoryKey(String id) {
        return "locationHistoryId" + id;
    }

    /**
     * Returns null for a null member instead of throwing. The key is built from the memberId
     * argument, not read from the response.
     */
    public static LocationAddressModel fromMember(int memberId,
            CircleListMemberLocationResponse member) {
        if (member == null) {
            return null;
        }

        String key = memberKey(memberId);
        return new LocationAddressModel(key, member);
    }

    public static LocationAddressModel fromLocation(MemberResponse member) {
        // A coordinate exactly equal to 0 on either axis counts as missing. A point on the equator
        // or the prime meridian therefore also returns null.
        boolean hasValidCoordinates = member.latitude != 0 && member.longitude != 0;
        if (!hasValidCoordinates) {
            return null;
        }

        String key = memberKey(member.userId);
        return new LocationAddressModel(key, member.latitude, member.longitude, member.address,
                member.lastTrackedDate, member.accuracy);
    }

    /**
     * The address starts as an empty string; id, coordinates and locale stay at their defaults.
     */
    public LocationAddressModel() {
        setAddress("");
    }

    public LocationAddressModel(String id, double latitude, double longitude) {
        setAddress("");

        setId(id);
        setLatitude(latitude);
        setLongitude(longitude);
    }

    public LocationAddressModel(String id, double latitude, double longitude,
            String address) {
        this(id, latitude, longitude);
        setAddress(address);
    }

    /**
     * Leaves the address as the empty string set by the chained constructor; the six-argument
     * constructor below overwrites it afterwards.
     */
    private LocationAddressModel(String id, double latitude, double longitude, long data,
            int accuracy) {
        this(id, latitude, longitude);
        setData(data);
        setAccuracy(accuracy);
    }

    private LocationAddressModel(String id, double latitude, double longitude, String address,
            long data, int accuracy) {
        this(id, latitude, longitude, data, accuracy);
        setAddress(address);
    }

    private LocationAddressModel(String id, CircleListMemberLocationResponse member) {
        this(id, member.latitude, member.longitude, member.address, member.data, member.accuracy);
    }

    public LocationAddressModel(String id, LatLng latLng) {
        this(id, latLng.latitude, latLng.longitude);
    }

    @Override
    public String toString() {
        return "LocationAddressModel{" +
                "id='" + getId() + '\'' +
                ", latitude=" + getLatitude() +
                ", longitude=" + getLongitude() +
                ", address='" + getAddress() + '\'' +
                ", data=" + getData() +
                ", accuracy=" + getAccuracy() +
                ", isSuccessDefinedAddress=" + isSuccessDefinedAddress() +
                ", addressLocale='" + getAddressLocale() + '\'' +
                '}';
    }

    public final void updateLatitude(double latitude) {
        // Double.equals compares bit patterns, so 0.0 and -0.0 differ and NaN equals NaN. Any
        // difference clears the resolved flag before the new latitude is written.
        if (isSuccessDefinedAddress() && !Double.valueOf(getLatitude()).equals(latitude)) {
            setSuccessDefinedAddress(false);
        }
        setLatitude(latitude);
    }

    public final void updateLongitude(double longitude) {
        if (isSuccessDefinedAddress() && !Double.valueOf(getLongitude()).equals(longitude)) {
            setSuccessDefinedAddress(false);
        }
        setLongitude(longitude);
    }

    public final void setAddressIfNotEmpty(String address) {
        // An empty string keeps the current address, and a null address throws
        // NullPointerException from isEmpty.
        if (address.isEmpty()) {
            return;
        }
        setAddress(address);
    }

    public final void setResolvedAddress(String address, String addressLocale) {
        setSuccessDefinedAddress(true);
        setAddress(address);
        setAddressLocale(addressLocale);
    }

    public final LatLng toLatLng() {
        return new LatLng(getLatitude(), getLongitude());
    }

    /**
     * A null LatLng is ignored. Otherwise both axes go through the update methods, so a moved
     * point loses its resolved flag.
     */
    public final void setLatLng(LatLng latLng) {
        if (latLng == null) {
            return;
        }

        updateLatitude(latLng.latitude);
        updateLongitude(latLng.longitude);
    }

    public final void setAddressWithDefaultLocale(String address) {
        // Stores only the language code of the JVM default locale, for example "en", not the full
        // locale tag.
        String defaultLocaleLanguage = Locale.getDefault().getLanguage();
        setResolvedAddress(address, defaultLocaleLanguage);
    }

    public final boolean isAddressInDefaultLocale() {
        String localeDefaultLanguage = Locale.getDefault().getLanguage();
        // The flag is checked first, so when it is false the stored locale is never read and may
        // be null.
        return isSuccessDefinedAddress()
                && getAddressLocale().equals(localeDefaultLanguage);
    }

    @Override
    public final Object getIdentifier() {
        return getId();
    }

    @Override
    public void setData(long data) {
        this.data = data;
    }

    @Override
    public void setSuccessDefinedAddress(boolean successDefinedAddress) {
        this.successDefinedAddress = successDefinedAddress;
    }

    @Override
    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    @Override
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public double getLatitude() {
        return this.latitude;
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public double getLongitude() {
        return this.longitude;
    }

    @Override
    public void setAddressLocale(String addressLocale) {
        this.locale = addressLocale;
    }

    @Override
    public String getAddress() {
        return this.address;
    }

    @Override
    public long getData() {
        return this.data;
    }

    @Override
    public int getAccuracy() {
        return this.accuracy;
    }

    @Override
    public boolean isSuccessDefinedAddress() {
        return this.successDefinedAddress;
    }

    @Override
    public String getAddressLocale() {
        return this.locale;
    }
}
