package unnamed;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.utils.AdapterPredicate;

/**
 * Visits the rows of a member list and removes the row with the given id (FastAdapter's
 * removeByIdentifier, inlined by the caller): the member that left the circle leaves the list.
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
        if (item.getIdentifier() == itemId && position != -1) {
            adapter.remove(position);
        }
        return false;
    }
}
