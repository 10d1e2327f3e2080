/*
 * Getter and setter pairs for a member's setting on a place: a string id, circle and user ids, in
 * and out status ints, and the linked Member.
 */
package unnamed;

/**
 * Accessors of the persisted fields of PlaceMemberSettings.
 */
public interface PlaceMemberSettingsProxyInterface {
    void setCircleId(int circleId);

    void setMember(Member member);

    void setId(String id);

    void setUserId(int userId);

    void setStatusIn(int statusIn);

    void setStatusOut(int statusOut);

    String getId();

    int getCircleId();

    int getUserId();

    int getStatusIn();

    int getStatusOut();

    Member getMember();
}
