package unnamed;

import java.util.Arrays;

/**
 * A growable array of elements; size, not items.length, is the number of live entries.
 */
public class ItemList extends ConstraintElement {

  /** Entries holder */
  protected ConstraintElement[] items = new ConstraintElement[4];

  /** Number of stored elements */
  protected int size = 0;

  public final void add(ConstraintElement entry) {
    // When the array is full, capacity doubles, so the fifth add grows 4 slots to 8.
    if (size + 1 > items.length) {
      items = Arrays.copyOf(items, items.length << 1);
    }
    items[size] = entry;
    size++;
  }

  /** Reset the element count */
  public final void clear() {
    // Only the count resets; old references stay in the array until later adds overwrite them.
    size = 0;
  }
}
