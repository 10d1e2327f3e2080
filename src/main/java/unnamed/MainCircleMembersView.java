package unnamed;

import java.util.List;

/**
 * Preview of a circle to join by its invite code, and the outcome of joining it.
 */
public interface MainCircleMembersView extends ScreenView {
    void showMembers(List<CircleJoinMemberItem> items);

    void showMembersAndInvite(List<CircleJoinMemberItem> items);

    void onActionCompleted();

    void onActionFailed();
}
