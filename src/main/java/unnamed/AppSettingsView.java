/*
 * Screen contract that receives the list of app setting rows to display.
 */
package unnamed;

import java.util.List;

public interface AppSettingsView extends ScreenView{
    void showSettingsItems(List<SettingsAppItem> items);
}
