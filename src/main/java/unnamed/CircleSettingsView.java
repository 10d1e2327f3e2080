package unnamed;

/**
 * Most methods act on the circle keyed by the id given to setMemberId, so that id must be set
 * first.
 */
public interface CircleSettingsView extends ActivityComponent {
    void refreshMember();

    Circle2 getSelectedMember();

    boolean isSelectableMember(ProfileFriendItem member);

    boolean isSelectableItem(MemberItem item);

    boolean isCurrentUserSelected();

    void loadMembersAndContacts();

    boolean isContactsLoaded();

    void markContactsLoaded();

    int getCurrentUserId();

    void setNameFilter(String text);

    int getMemberId();

    String getSelectedMemberName();

    void selectMember(int memberId);

    void setMemberId(int memberId);
}
