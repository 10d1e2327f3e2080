package unnamed;

/**
 * Contract for sending a help alert at the last known location.
 */
public interface LocationContract extends ActivityComponent {
  /**
   * Geocodes the last known location, or (0, 0) when none has arrived, then sends the alert.
   */
  void loadNearby();
}
