package unnamed;

import java.util.List;

/**
 * Circle switcher overlay: receives the member's circles, the selected one pinned.
 */
public interface CircleListView extends ScreenView {
    void showCircles(List<CircleItem> items);
}
