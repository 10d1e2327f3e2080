/*
 * Shows each member's battery-alert setting as a list item and writes item changes back into the
 * settings. The superclass receives the item repository and member store, plus the profile store
 * through addRepository. buildItems turns settings into items, applyItems hands them to the view,
 * and matches copies one item's flag into one setting.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

final class PagedListPresenterImpl extends ListSelectionPresenter<BatteryAlertItem, PagedListView> implements
    PagedListPresenter {

  private final UserProfileStore dataSource;

  @Override
  public final boolean matches(MemberSettings shareSettings, BatteryAlertItem item) {
    BatteryAlertItem alertItem=item;
    if (shareSettings.isBatteryAlertOn()==alertItem.enabled) return false;
    shareSettings.setBatteryAlertEnabled(alertItem.enabled);
    return true;
  }

  @Inject PagedListPresenterImpl(
      UserProfileStore dataSource,
      CircleItemRepository resourceSource,
      MemberStore memberSource,
      PagedListView view) {
    super(resourceSource, memberSource, view);
    this.dataSource = dataSource;
    addRepository(dataSource);
  }

  @Override
  public final int getTotalPages() {
    // The stored battery limit is one-based; for example, a limit of 5 gives index 4.
    return dataSource.getProfile().getBatteryLimit()-1;
  }

  @Override
  public final List buildItems(List settingsList) {
    List items=new ArrayList();
    int i=0;
    for (int len=settingsList.size(); i<len; i++) {
      MemberSettings settings=(MemberSettings) settingsList.get(i);
      items.add(new BatteryAlertItem(settings.getId(), settings.getMemberName(), settings.getMemberAvatar(), settings.isBatteryAlertOn()));
    }
    return items;
  }

  @Override
  public final void applyItems(List items) {
    view.showItems(items);
  }
}
