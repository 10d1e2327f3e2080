package unnamed;

import java.util.List;

/**
 * Displays the app settings rows built by the presenter.
 */
public interface SettingsView2 extends ScreenView{
    void showSettingsItems(List<SettingsAppItem> items);
}
