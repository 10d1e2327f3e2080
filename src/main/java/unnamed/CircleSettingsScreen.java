package unnamed;

import java.util.List;

/**
 * setSelectedMember receives a member id, or -100 after the bot room is deleted.
 */
public interface CircleSettingsScreen extends ScreenView {
    void showLabeledMembers(List<InviteContactItem> members);

    void showSuggestions(List<ProfileFriendItem> members);

    void setSelectedMember(int memberId);

    void showMembers(List<MemberItem> members);

    void hideLoading();

    void showSaveSuccess();

    void showSaveError();
}
