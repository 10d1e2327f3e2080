/*
 * Captures a ConstraintElement's four values and, for each of its anchors in list order, a
 * SnapshotItem holding the anchor, its target and three of its numeric settings. The numbers are
 * copied at construction, so later changes to them are not reflected here. The anchor objects
 * themselves are held by reference.
 */
package unnamed;

import java.util.ArrayList;

public final class SnapshotState {
  int firstValue;
  int secondValue;
  int thirdValue;
  int fourthValue;
  ArrayList<SnapshotItem> items = new ArrayList<>();

  public SnapshotState(ConstraintElement elementToReference) {
    firstValue = elementToReference.getFirstValue();
    secondValue = elementToReference.getSecondValue();
    thirdValue = elementToReference.getThirdValue();
    fourthValue = elementToReference.getFourthValue();
    ArrayList<ConstraintAnchor> anchors = elementToReference.getAnchors();
    int size = anchors.size();
    for (int i = 0; i < size; i++) {
      ConstraintAnchor anchor = anchors.get(i);
      items.add(new SnapshotItem(anchor));
    }
  }

  static final class SnapshotItem {
    ConstraintAnchor item;
    ConstraintAnchor linkedItem;
    int id;
    int width;
    int height;

    /**
     * id holds the anchor's margin, width its strength and height its connection type.
     */
    public SnapshotItem(ConstraintAnchor anchor) {
      item = anchor;
      linkedItem = anchor.target;
      id = anchor.getMargin();
      width = anchor.strength;
      height = anchor.connectionType;
    }
  }
}
