/*
 * Declares a getter and setter pair for each persisted Room field: the string id, several int
 * scalars and a long date, three strings, a list of Member, and a single Member link.
 * RoomRealmProxy implements these against a Realm row, and its copy code reads sources and writes
 * targets only through this interface.
 */
package unnamed;

import io.realm.RealmList;

/**
 * Accessors of the persisted fields of a Room.
 */
public interface RoomRealmInterface {
    String getId();

    void setId(String id);

    int getCircleId();

    void setCircleId(int circleId);

    int getIsPrivate();

    void setIsPrivate(int isPrivate);

    int getStatus();

    void setStatus(int status);

    int getNewMessageCounter();

    void setNewMessageCounter(int newMessageCounter);

    long getDate();

    void setDate(long date);

    String getSenderName();

    void setSenderName(String senderName);

    String getLastMessageText();

    void setLastMessageText(String lastMessageText);

    String getLastSenderName();

    void setLastSenderName(String lastSenderName);

    int getType();

    void setType(int type);

    RealmList<Member> getMemberList();

    void setMemberList(RealmList<Member> memberList);

    Member getPrivateCompanionMember();

    void setPrivateCompanionMember(Member privateCompanionMember);
}
