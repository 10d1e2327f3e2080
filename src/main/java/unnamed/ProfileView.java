/*
 * View contract for profile screens: header, counts, friend list, and error and empty states.
 */
package unnamed;

import java.util.List;

public interface ProfileView extends ScreenView {
    void showProfile(ProfileHeaderItem profileItem);

    void showCounts(int circles, int friends, int mutualFriends);

    void showMembers(List<ProfileFriendItem> friends);

    void showError();

    void showEmpty();
}
