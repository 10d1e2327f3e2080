/*
 * Item-selection contract for battery-alert items that also exposes a count derived from the
 * profile.
 */
package unnamed;

public interface PagedListPresenter extends ItemSelectionView<BatteryAlertItem> {
    int getTotalPages();
}
