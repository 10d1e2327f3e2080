/*
 * Contract for saving a chosen language and building the language list from parallel code and
 * title lists.
 */
package unnamed;

import java.util.List;

public interface LanguagePresenter extends ActivityComponent {
    void selectLanguage(String language);
    void loadLanguages(List<String> languages, List<String> displayLanguages, List<String> titles);
}
