package unnamed;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.utils.AdapterPredicate;

/**
 * Visits the rows of a member list and marks the member with the given id as the selected one;
 * every other member row is unmarked. Rows whose mark changes are redrawn.
 */
public final class ItemIdVisitor implements AdapterPredicate<IItem> {

    private final ItemAdapter adapter;
    private final long itemId;

    public ItemIdVisitor(ItemAdapter adapter, long itemId) {
        this.adapter = adapter;
        this.itemId = itemId;
    }

    @Override
    public boolean apply(IAdapter<IItem> lastParentAdapter, int lastParentPosition, IItem item, int position) {
        boolean match = item.getIdentifier() == itemId;
        if (item instanceof CircleSettingsMemberItem) {
            CircleSettingsMemberItem member = (CircleSettingsMemberItem) item;
            if (member.selected != match) {
                member.selected = match;
                FastAdapter fastAdapter = adapter.getFastAdapter();
                if (fastAdapter != null && position >= 0) {
                    fastAdapter.notifyAdapterItemChanged(position);
                }
            }
        }
        return match;
    }
}
