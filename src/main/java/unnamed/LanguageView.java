/*
 * Screen contract that receives the built language rows.
 */
package unnamed;

import java.util.List;

public interface LanguageView extends ScreenView {
    void showLanguages(List<SettingsLanguageItem> items);
}
