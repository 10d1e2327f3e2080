/*
 * Contract for building the app settings rows from label arrays and saving the rows the user
 * changed.
 */
package unnamed;

import java.util.List;

public interface SettingsPresenter extends ActivityComponent {
    void showSettingsItems(List<SettingsAppItem> items);
    void showSettingsOptions(String[] mapLabels, String[] alertLabels, String[] distanceLabels, String[] batteryLabels);
}
