package unnamed;

import java.util.List;

/**
 * Receives the category list, with the account entry last and disabled.
 */
public interface SettingsListView extends ScreenView {

  /**
   * Presents the list item high levels to user.
   *
   * @param faqItemList List of {@link FaqItem} to present to the user.
   */
  void showItems(List<FaqItem> faqItemList);
}
