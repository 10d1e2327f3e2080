package unnamed;

import java.util.ArrayList;

/**
 * Call init with the invite code and the previewed members before loadMembers or joinCircle.
 */
public interface MainCircleMembersPresenter extends ActivityComponent {
    void init(String inviteCode, ArrayList<String> memberNames, ArrayList<String> memberAvatars);

    void loadMembers();

    void joinCircle();
}
