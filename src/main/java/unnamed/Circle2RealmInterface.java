/*
 * Declares a getter and a setter for each value of a stored circle. Members and rooms are raw
 * RealmList types, so their element class is not checked at compile time and callers cast what
 * they read.
 */
package unnamed;

import io.realm.RealmList;

/**
 * Accessors of the persisted fields of Circle2.
 */
public interface Circle2RealmInterface {
    int getCircleId();

    String getTitle();

    boolean isOwner();

    int getOwnerId();

    String getInviteCode();

    long getCreatedDate();

    String getInviteUrl();

    /**
     * Raw type: the list's elements have to be cast by the caller.
     */
    RealmList getMembers();

    RealmList getRooms();

    RoomBot getRoomBot();

    void setCircleId(int circleId);

    void setTitle(String title);

    void setOwner(boolean owner);

    void setOwnerId(int ownerId);

    void setInviteCode(String inviteCode);

    void setCreatedDate(long createdDate);

    void setInviteUrl(String inviteUrl);

    void setMembers(RealmList members);

    void setRooms(RealmList rooms);

    void setRoomBot(RoomBot roomBot);
}
