/*
 * Contract shared by profile presenters: storing profile data, showing the header and friends, and
 * queries about the viewed member's circles and rooms.
 */
package unnamed;

import android.util.SparseArray;

public interface ProfilePresenter extends ActivityComponent {
    void setProfileData(int id, String name, String avatar, int circles, int friends, int mutualFriends);

    void showProfile();

    void loadFriends();

    String getName();

    int getUserId();

    int getSelectedCircleId();

    String getCircleName();

    boolean isMember();

    SparseArray<String> getMemberCircles();

    void selectCircle(int id);
}
