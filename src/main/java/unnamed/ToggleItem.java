/*
 * Keeps the enabled flag in a public field that starts true. setEnabled overwrites it and returns
 * this item, and isItemEnabled reads it, with no children to update.
 */
package unnamed;

import com.mikepenz.fastadapter.items.AbstractItem;

/** A base item that holds an enabled state */
public abstract class ToggleItem<Item extends ToggleItem, VH extends VisibleItemHolder> extends
    AbstractItem<Item, VH> implements Toggleable {

  public boolean enabled = true;
  @Override public final boolean isItemEnabled() {
    return enabled;
  }
  @Override public final Toggleable setEnabled(boolean enabled) {
    this.enabled = enabled;
    return this;
  }
}
