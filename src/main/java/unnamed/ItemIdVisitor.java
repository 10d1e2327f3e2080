package unnamed;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.utils.AdapterPredicate;

/** Visits the rows of a member list and selects the member row whose identifier is the given id. */
public final class ItemIdVisitor implements AdapterPredicate {

  private final ItemAdapter list;
  private final long id;

  public ItemIdVisitor(ItemAdapter list, long id) {
    this.list = list;
    this.id = id;
  }

  @Override
  public boolean apply(IAdapter lastParentAdapter, int lastParentPosition, IItem item, int position) {
    if (item.getIdentifier() == id && item instanceof CircleSettingsMemberItem) {
      ((CircleSettingsMemberItem) item).selected = true;
      list.getFastAdapter().notifyAdapterItemChanged(position);
    }
    // Every row is visited.
    return false;
  }
}
