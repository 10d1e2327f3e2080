/*
 * Fills the FAQ category list: populateItems builds six FaqItem entries, each an icon, a title
 * string and a FaqType, and sends them to SettingsListView in a single showItems call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

final class SettingsListPresenter extends CirclePresenter<SettingsListView> implements SettingsListContract {

  @Inject
  SettingsListPresenter(MemberStore memberStore, SettingsListView view) {
    super(memberStore, view);
  }

  @Override
  public final void populateItems() {
    List faqItems = new ArrayList<>();
    // Add FAQ categories
    faqItems.add(new FaqItem(R.drawable.ic_chevron_right_24dp, R.string.notifications_faq_general_title, FaqType.GENERAL));
    faqItems.add(new FaqItem(R.drawable.ic_report, R.string.notifications_faq_circles_title, FaqType.CIRCLES));
    faqItems.add(new FaqItem(R.drawable.ic_add_to_queue, R.string.notifications_faq_premium_title, FaqType.PREMIUM));
    faqItems.add(new FaqItem(R.drawable.ic_my_location, R.string.notifications_faq_map_title, FaqType.MAP_LOCATION));
    faqItems.add(new FaqItem(R.drawable.ic_place, R.string.notifications_faq_places_title, FaqType.PLACES));
    // The FaqItem is held as a ToggleItem so its enabled field can be set; ACCOUNT is the only
    // entry switched off and goes last.
    ToggleItem accountItem = (new FaqItem(R.drawable.ic_person, R.string.notifications_faq_account_title, FaqType.ACCOUNT));

    accountItem.enabled = false;
    faqItems.add(accountItem);
    view.showItems(faqItems);
  }
}
