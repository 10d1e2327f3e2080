/*
 * Screen contract that receives the menu rows to display.
 */
package unnamed;

import java.util.List;

public interface MenuView extends ScreenView {
    void showMenu(List<SettingItem> items);
}
