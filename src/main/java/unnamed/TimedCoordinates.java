package unnamed;

/**
 * Coordinates paired with a time, read through the "2" accessors.
 */
public interface TimedCoordinates {

    double getLatitude2();

    double getLongitude2();

    long getTime();
}
