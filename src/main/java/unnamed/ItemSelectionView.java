/*
 * Contract for a component that takes a list of items to match and then commits a selection.
 */
package unnamed;

import java.util.List;

public interface ItemSelectionView<I extends Item> extends ActivityComponent {

  boolean consumeItems(List<I> list);

  void commitSelection();
}
