/*
 * Screen contract that receives the speed-limit rows to display.
 */
package unnamed;

import java.util.List;

public interface SelectionView extends ScreenView {
    void showItems(List<SpeedLimitItem> items);
}
