/*
 * Builds the settings menu for the current circle screen: circle settings, app settings, language
 * and log out. The rows are handed to the view in a single call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

final class MenuPresenterImpl extends CirclePresenter<MenuView> implements MenuPresenter {

    @Inject
    MenuPresenterImpl(MemberStore memberStore, MenuView view) {
        super(memberStore, view);
    }

    @Override
    public final void loadMenu() {
        // Rows appear in this fixed order. The log-out row, the last, hides its divider.
        List<SettingItem> items = new ArrayList<>();
        items.add(new SettingItem(R.drawable.settings_circle_24, R.string.circle_settings, SettingType.CIRCLE_SETTINGS));
        items.add(new SettingItem(R.drawable.settings_app_24, R.string.menu_applications_settings, SettingType.APP_SETTINGS));
        items.add(new SettingItem(R.drawable.settings_language_24, R.string.circle_edit_language, SettingType.LANGUAGE));
        SettingItem logOut = new SettingItem(R.drawable.settings_logout_24, R.string.logout, SettingType.LOG_OUT);
        // Only the log-out row has enabled set to false; the other three keep the SettingItem
        // default.
        logOut.enabled = false;
        items.add(logOut);
        view.showMenu(items);
    }

    @Override
    public final int getRoomId() {
        // Exposes the base presenter's room id unchanged through the MenuPresenter interface.
        return super.getRoomId();
    }

}
