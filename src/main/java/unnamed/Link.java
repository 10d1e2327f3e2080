/*
 * Stores one chat room of a circle: its unread counter, last-message preview, members and a
 * companion member set through its setter. fromResponses and the public RoomResponse constructor
 * copy server fields through the private constructor. That constructor first gives memberList a
 * new empty RealmList and then sets each value. Circle2 keeps these rooms in its rooms list and
 * adds their newMessageCounter values into its unread total. The id string is the primary key and
 * also what getIdentifier returns.
 */
package unnamed;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class Link extends RealmObject implements Identifiable, RoomRealmInterface {

    /**
     * responses must be non-null because its size is read directly, so Circle2's list path swaps a
     * null list for an empty one first. The output keeps the input order.
     */
    public static List<Link> fromResponses(List<RoomResponse> responses) {
        List<Link> list = new ArrayList<>();
        for (int i = 0, m = responses.size(); i < m; i++) {
            RoomResponse x = responses.get(i);
            list.add(new Link(x));
        }
        return list;
    }

    @Override
    public final Object getIdentifier() {
        return getId();
    }

    /**
     * Clears before adding, so the list ends up holding exactly the given members in their order.
     * members must be non-null, and an empty list leaves the room with no members.
     */
    public final void replaceMembers(List<Member> members) {
        getMemberList().clear();
        getMemberList().addAll(members);
    }
    @PrimaryKey
    private String id;
    private int circleId;
    /**
     * Stored as an int, and isPublic treats only 0 as public.
     */
    private int isPrivate;
    private int status;
    /**
     * The unread count that Circle2.getTotalNewMessageCounter adds across rooms.
     */
    private int newMessageCounter;
    private long date;
    private String senderName;
    private String lastMessageText;
    private String lastSenderName;
    private int type;
    private RealmList<Member> memberList;

    /**
     * Set only through setPrivateCompanionMember, because no constructor fills it.
     */
    private Member privateCompanionMember;

    /**
     * A public list of user ids from the response. The RoomResponse constructor puts an empty list
     * here when the response has none, while the no-argument constructor leaves it null.
     */
    public List<Integer> userIdList;

    public Link() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setMemberList(new RealmList<Member>());
    }

    /**
     * lastMessageText, lastSenderName and privateCompanionMember are not among these parameters
     * and stay unset.
     */
    private Link(String id, int circleId, int isPrivate, int status, int newMessageCounter, long date, String senderName, int type, List<Integer> userIdList) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setMemberList(new RealmList<Member>());
        setId(id);
        setCircleId(circleId);
        setIsPrivate(isPrivate);
        setStatus(status);
        setNewMessageCounter(newMessageCounter);
        setDate(date);
        setSenderName(senderName);
        setType(type);
        this.userIdList = userIdList;
    }

    public Link(RoomResponse x) {
        this(x.id, x.circleId, x.isPrivate, x.status, x.newMessageCounter, x.date, x.senderName, x.type, x.userIdList != null ? x.userIdList : new ArrayList<Integer>());
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String toString() {
        return "Room{" +
                "id='" + getId() + '\'' +
                ", circleId=" + getCircleId() +
                ", isPrivate=" + getIsPrivate() +
                ", status=" + getStatus() +
                ", newMessageCounter=" + getNewMessageCounter() +
                ", date=" + getDate() +
                ", senderName='" + getSenderName() + '\'' +
                ", lastMessageText='" + getLastMessageText() + '\'' +
                ", lastSenderName='" + getLastSenderName() + '\'' +
                ", type=" + getType() +
                ", memberList=" + getMemberList() +
                ", privateCompanionMember=" + getPrivateCompanionMember() +
                ", userIdList=" + userIdList +
                '}';
    }

    /**
     * True while this room has not been deleted from its realm; a detached copy, as findAndCopy
     * gives, always is.
     */
    public final boolean refresh() {
        return isValid();
    }

    /**
     * Any non-zero value, for example 1, makes the room count as private.
     */
    public final boolean isPublic() { return getIsPrivate() == 0; }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getCircleId() {
        return circleId;
    }

    @Override
    public int getIsPrivate() {
        return isPrivate;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public int getNewMessageCounter() {
        return newMessageCounter;
    }

    @Override
    public long getDate() {
        return date;
    }

    @Override
    public String getSenderName() {
        return senderName;
    }

    @Override
    public String getLastMessageText() {
        return lastMessageText;
    }

    @Override
    public String getLastSenderName() {
        return lastSenderName;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public RealmList<Member> getMemberList() {
        return memberList;
    }

    @Override
    public Member getPrivateCompanionMember() {
        return privateCompanionMember;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    @Override
    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void setNewMessageCounter(int newMessageCounter) {
        this.newMessageCounter = newMessageCounter;
    }

    @Override
    public void setDate(long date) {
        this.date = date;
    }

    @Override
    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    @Override
    public void setLastMessageText(String lastMessageText) {
        this.lastMessageText = lastMessageText;
    }

    @Override
    public void setLastSenderName(String lastSenderName) {
        this.lastSenderName = lastSenderName;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void setMemberList(RealmList<Member> memberList) {
        this.memberList = memberList;
    }

    @Override
    public void setPrivateCompanionMember(Member privateCompanionMember) {
        this.privateCompanionMember = privateCompanionMember;
    }
}
