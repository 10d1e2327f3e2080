/*
 * Getter and setter pairs for an invitation record: a string id, the invited member's id, name,
 * avatar and avatar type, and the circle's id and title.
 */
package unnamed;

/**
 * Accessors of the persisted fields of Invitation.
 */
public interface InvitationProxyInterface {
    void setMemberId(int memberId);

    void setId(String id);

    void setMemberAvatarType(int memberAvatarType);

    void setMemberName(String memberName);

    void setMemberAvatar(String memberAvatar);

    void setCircleId(int circleId);

    void setCircleTitle(String circleTitle);

    String getId();

    int getMemberId();

    String getMemberName();

    String getMemberAvatar();

    int getMemberAvatarType();

    int getCircleId();

    String getCircleTitle();
}
