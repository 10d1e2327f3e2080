package unnamed;

/**
 * Coordinates paired with a time.
 */
public interface TimedCoordinates {

    double getLatitude();

    double getLongitude();

    long getTime();
}
