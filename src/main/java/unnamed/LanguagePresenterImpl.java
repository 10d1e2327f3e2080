/*
 * Builds the language picker rows and stores the user's choice through LanguageProvider. The row
 * whose code matches the device's current default language is marked selected. If that language is
 * not listed, the first row is selected.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

final class LanguagePresenterImpl extends CirclePresenter<LanguageView> implements LanguagePresenter {

    private final LanguageProvider settings;

    @Inject
    LanguagePresenterImpl(LanguageProvider settings, MemberStore memberStore, LanguageView view) {
        super(memberStore, view);
        this.settings = settings;
    }

    @Override
    public final void selectLanguage(String language) {
        settings.setLanguage(language);
    }

    @Override
    public final void loadLanguages(List<String> languageCodes, List<String> displayLanguageCodes, List<String> titles) {
        List<SettingsLanguageItem> items = new ArrayList<>();
        SettingsLanguageItem l;
        // Stays 0 when the locale's language is missing, e.g. a default of "de" with codes [en,
        // fr] marks en at index 0.
        int selected = 0;
        String code;
        String curLang = Locale.getDefault().getLanguage();
        if (languageCodes.contains(curLang)) {
            selected = languageCodes.indexOf(curLang);
        }
        // The loop length comes from displayLanguageCodes. languageCodes and titles must be at
        // least that long, or get(i) throws IndexOutOfBoundsException.
        final int n = displayLanguageCodes.size();
        for (int i = 0; i < n; i++) {
            code = languageCodes.get(i);
            l = new SettingsLanguageItem(displayLanguageCodes.get(i), code, titles.get(i));
            if (selected == i) {
                l.withSetSelected(true);
            }
            items.add(l);
        }
        view.showLanguages(items);
    }
}
