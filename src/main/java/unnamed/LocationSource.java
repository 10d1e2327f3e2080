/*
 * Maps the origin of a location fix to an integer code. The codes are not contiguous (5 and 7 to 9
 * are absent).
 */
package unnamed;

public enum LocationSource {
    EMPTY(0), PLAY_SERVICES_LOCATION(1), GPS_LOCATION(2), NETWORK_LOCATION(3), PASSIVE_LOCATION(4), WIFI_LOCATION(6), GEOFENCE_EXIT_LOCATION(10), GEOFENCE_ENTER_LOCATION(11), MOCKED(100);

    private int value;

    /**
     * Unknown codes fall back to EMPTY, so parse(5) and parse(0) both yield EMPTY.
     */
    public static LocationSource parse(int value) {
        int length = LocationSource.values().length;
        for (int i = 0; i < length; i++) {
            if (LocationSource.values()[i].value == value) {
                return LocationSource.values()[i];
            }
        }
        return EMPTY;
    }

    LocationSource(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
