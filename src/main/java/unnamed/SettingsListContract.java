package unnamed;

/**
 * Contract for the list of FAQ categories.
 */
public interface SettingsListContract extends ActivityComponent {

  /**
   * Prepares and populates the view.
   */
  void populateItems();
}
