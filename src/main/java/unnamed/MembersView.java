package unnamed;

import java.util.List;

/**
 * Receives the rows built from the selected circle's contacts.
 */
public interface MembersView extends BaseView {
    void showMembers(List<RoomItem> items);
}
