/*
 * Speed-limit picker logic plugged into ListSelectionPresenter. It turns MemberSettings records
 * into SpeedLimitItem rows and shows them. It also reports whether a chosen row changes a member's
 * stored limit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

final class SelectionPresenterImpl extends ListSelectionPresenter<SpeedLimitItem, SelectionView> implements SelectionPresenter {

    @Inject
    SelectionPresenterImpl(CircleItemRepository circleItemRepository, MemberStore memberStore, SelectionView selectionView) {
        super(circleItemRepository, memberStore, selectionView);
    }

    @Override
    public final void applyItems(List items) {
        view.showItems((List<SpeedLimitItem>) items);
    }

    @Override
    public final List buildItems(List items) {
        List<SpeedLimitItem> speeds = new ArrayList<>();
        SpeedLimitItem item;
        MemberSettings s;
        for (int i = 0, n = items.size(); i < n; i++) {
            // Every element must be a MemberSettings, or the cast throws ClassCastException.
            s = (MemberSettings) items.get(i);
            item = new SpeedLimitItem(s.getId(), s.getMemberName(), s.getMemberAvatar(), s.getSpeedLimit());
            speeds.add(item);
        }
        return speeds;
    }

    @Override
    public final boolean matches(MemberSettings settings, SpeedLimitItem item) {
        SpeedLimitItem speedLimitItem = item;
        // When the limits differ, the item's limit is written into settings and true is returned.
        // For example, stored 60 with item 80 stores 80 and returns true; stored 80 with item 80
        // returns false and leaves settings unchanged.
        if (settings.getSpeedLimit() == speedLimitItem.limit) {
            return false;
        } else {
            settings.setSpeedLimit(speedLimitItem.limit);
        }
        return true;
    }
}
