/*
 * Declares getters and setters for the nine location fields; LocalLocationRealmProxy implements
 * them, and its copy methods move values between objects only through these accessors.
 */
package unnamed;

/**
 * Accessors for the fields of a locally stored location.
 */
public interface LocalLocationRealmProxyInterface {

    void setId(String id);

    void setLatitude(double latitude);

    void setAccuracy(float accuracy);

    void setSpeed(int speed);

    void setDate(long date);

    void setAddress(String address);

    void setLongitude(double longitude);

    void setLocationType(int locationType);

    void setProviderDate(long date);


    String getId();

    double getLatitude();

    double getLongitude();

    float getAccuracy();

    int getSpeed();

    long getDate();

    long getProviderDate();

    int getLocationType();

    String getAddress();
}
