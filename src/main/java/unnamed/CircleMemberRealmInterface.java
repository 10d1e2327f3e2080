/*
 * Declares a getter and a setter for each value of a stored circle member; the String id is kept
 * apart from the int member id and the Member object.
 */
package unnamed;

/**
 * Accessors of the persisted fields of CircleMember.
 */
public interface CircleMemberRealmInterface {
    String getId();

    int getMemberId();

    String getPlaceName();

    long getJoinDate();

    Member getMember();

    void setId(String id);

    void setMemberId(int memberId);

    void setPlaceName(String placeName);

    void setJoinDate(long joinDate);

    void setMember(Member member);
}
