/*
 * Screen contract that receives the room rows to display.
 */
package unnamed;

import java.util.List;

public interface MembersView extends ScreenView {
    void showMembers(List<RoomItem> items);
}
