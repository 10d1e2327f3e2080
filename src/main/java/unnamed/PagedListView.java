/*
 * Single callback that renders the battery-alert items.
 */
package unnamed;

import java.util.List;

public interface PagedListView extends ScreenView {
    void showItems(List<BatteryAlertItem> items);
}
