/*
 * Base for expandable list items that push their enabled flag down to their sub items. setEnabled
 * and setEnabledWithChildren both store the flag and set it on every current child, while
 * isItemEnabled reads only this item's own flag.
 */
package unnamed;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.ISubItem;
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem;
import java.util.List;

public abstract class ParentToggleItem<Parent extends ParentToggleItem, VH extends VisibleItemHolder, SubItem extends IItem & ISubItem & Toggleable> extends
    AbstractExpandableItem<Parent, VH, SubItem> implements Toggleable {

  private boolean enabled = true;

  @Override public final Toggleable setEnabled(boolean enabled) {
    return setEnabledWithChildren(enabled);
  }

  public final Parent setEnabledWithChildren(boolean enabled) {
    this.enabled = enabled;
    List<SubItem> subItems = getSubItems();
    // A null or empty child list only updates this item, and children added later keep their own
    // flag.
    if (subItems != null && !subItems.isEmpty()) {
      for (SubItem subItem : subItems) {
        subItem.setEnabled(enabled);
      }
    }
    return (Parent) this;
  }

  @Override public final boolean isItemEnabled() {
    return enabled;
  }
}
