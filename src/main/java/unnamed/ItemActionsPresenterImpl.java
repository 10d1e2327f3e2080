package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the stored circles for the circle switcher and selects the one tapped.
 */
final class ItemActionsPresenterImpl extends CirclePresenter<CircleListView> implements ItemActionsPresenter {

    @Inject
    ItemActionsPresenterImpl(MemberStore memberStore, CircleListView view) {
        super(memberStore, view);
    }

    /**
     * The selected circle is pinned; the item's avatarUrl carries the invite code and its sort
     * index the unread count, as CircleViewHolder shows them.
     */
    @Override
    public void refresh() {
        Circle2 selected = getSelectedMember();
        List<CircleItem> items = new ArrayList<>();
        for (Circle2 circle : source.findAll()) {
            boolean pinned = selected != null && selected.getCircleId() == circle.getCircleId();
            items.add(new CircleItem(circle.getCircleId(), pinned, circle.getTitle(), circle.getInviteCode(),
                    circle.getMembers().size(), circle.getTotalNewMessageCounter()));
        }
        view.showCircles(items);
    }

    @Override
    public void onItemSelected(int circleId) {
        source.selectMember(circleId);
    }
}
