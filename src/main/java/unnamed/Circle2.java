/*
 * Builds the Realm-stored circle model, which holds members, rooms and an optional room bot, from
 * server responses and adds up the circle's unread counters. fromResponses takes each
 * list-response circle through the private response constructor, which delegates to the full field
 * constructor. It then fills the circle's member list from CircleMember.fromResponses and pairs
 * the circles with the Member list built from the second half of the input pair. Each constructor
 * first lets a Realm proxy inject its object context and gives members and rooms new empty
 * RealmLists before copying any values. equals and hashCode read the same eleven fields, so
 * circles that are equal also hash alike.
 */
package unnamed;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * getIdentifier hands out the circle id, the same int that serves as the Realm primary key.
 */
public class Circle2 extends RealmObject implements Identifiable, Circle2RealmInterface {


    /**
     * pair.first must be non-null because its size is read directly, and circles keep the order of
     * the response list. A circle whose members list is null gets an empty member list instead of
     * failing.
     */
    public static Pair<List<Circle2>, List<Member>> fromResponses(Pair<List<CircleListCircleResponse>, List<CircleListMemberResponse>> pair) {
        List<Member> userList = Member.fromList(pair.second);
        List<Circle2> list = new ArrayList<>();
        for (int i = 0, m = pair.first.size(); i < m; i++) {
            CircleListCircleResponse x = pair.first.get(i);
            Circle2 circle = new Circle2(x);
            // Each member entry's id is derived from this circle's id, for example circle 7 and
            // user 42 give "circleId7memberId42" through CircleMember.buildId.
            RealmList<CircleMember> circleMemberList = CircleMember.fromResponses(circle.getCircleId(), x.members != null ? x.members : new ArrayList<CircleListMemberShortInfoResponse>());
            // Clearing before addAll leaves the list holding only the parsed members, whatever the
            // constructor put there.
            circle.getMembers().clear();
            circle.getMembers().addAll(circleMemberList);
            list.add(circle);
        }
        return new Pair<>(list, userList);
    }

    @Override
    public final Object getIdentifier() {
        return getCircleId();
    }

    /**
     * Primitives are compared with != and the strings, lists and room bot with equals. Two nulls
     * count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the classes are compared with getClass instead of instanceof, a Realm proxy
        // subclass and a plain Circle2 never compare equal, even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;

        Circle2 circle2 = (Circle2) o;

        if (getCircleId() != circle2.getCircleId()) return false;
        if (isOwner() != circle2.isOwner()) return false;
        if (getOwnerId() != circle2.getOwnerId()) return false;
        if (getCreatedDate() != circle2.getCreatedDate()) return false;
        if (unreadMessages != circle2.unreadMessages) return false;
        if (getTitle() != null ? !getTitle().equals(circle2.getTitle()) : circle2.getTitle() != null)
            return false;
        if (getInviteCode() != null ? !getInviteCode().equals(circle2.getInviteCode()) : circle2.getInviteCode() != null) return false;
        if (getInviteUrl() != null ? !getInviteUrl().equals(circle2.getInviteUrl()) : circle2.getInviteUrl() != null) return false;
        if (getMembers() != null ? !getMembers().equals(circle2.getMembers()) : circle2.getMembers() != null)
            return false;
        if (getRooms() != null ? !getRooms().equals(circle2.getRooms()) : circle2.getRooms() != null)
            return false;
        return getRoomBot() != null ? getRoomBot().equals(circle2.getRoomBot()) : circle2.getRoomBot() == null;
    }

    /**
     * Uses the usual 31-multiplier fold over the fields that equals reads, and each null
     * contributes 0.
     */
    @Override
    public int hashCode() {
        int result = getCircleId();
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (isOwner() ? 1 : 0);
        result = 31 * result + getOwnerId();
        result = 31 * result + (getInviteCode() != null ? getInviteCode().hashCode() : 0);
        // Folds the 64-bit date into 32 bits by XOR of its two halves: 4294967301 (2^32 + 5) gives
        // 5 ^ 1 = 4.
        result = 31 * result + (int) (getCreatedDate() ^ (getCreatedDate() >>> 32));
        result = 31 * result + (getInviteUrl() != null ? getInviteUrl().hashCode() : 0);
        result = 31 * result + (getMembers() != null ? getMembers().hashCode() : 0);
        result = 31 * result + (getRooms() != null ? getRooms().hashCode() : 0);
        result = 31 * result + (getRoomBot() != null ? getRoomBot().hashCode() : 0);
        result = 31 * result + unreadMessages;
        return result;
    }

    /**
     * The Realm primary key, so two stored circles cannot share an id.
     */
    @PrimaryKey
    private int circleId;
    private String title;
    private boolean owner;
    private int ownerId;
    private String inviteCode;
    private long createdDate;
    private String inviteUrl;

    /**
     * Holds the CircleMember entries: the member id, place name and join date for each person in
     * the circle.
     */
    private RealmList<CircleMember> members;
    private RealmList<Link> rooms;
    /**
     * Stays null when the response has no room bot. getTotalNewMessageCounter checks for that.
     */
    private RoomBot roomBot;

    private int unreadMessages;

    /**
     * Realm builds instances through this public no-argument constructor, and it still gives both
     * lists a starting value.
     */
    public Circle2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setMembers(new RealmList<CircleMember>());
        setRooms(new RealmList<Link>());
    }
    /**
     * Copies the contents of the given lists into new RealmLists instead of keeping the caller's
     * lists. A null members or rooms argument leaves that list empty.
     */
    private Circle2(int circleId, String title, boolean owner, int ownerId, String inviteCode,
                    long createdDate, String inviteUrl, List<CircleMember> members, List<Link> rooms,
                    RoomBot roomBot) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setMembers(new RealmList<CircleMember>());
        setRooms(new RealmList<Link>());
        this.setCircleId(circleId);
        this.setTitle(title);
        this.setOwner(owner);
        this.setOwnerId(ownerId);
        this.setInviteCode(inviteCode);
        this.setCreatedDate(createdDate);
        this.setInviteUrl(inviteUrl);
        if (members != null) getMembers().addAll(members);
        if (rooms != null) getRooms().addAll(rooms);
        this.setRoomBot(roomBot);
    }

    /**
     * Delegates with null members, so circles built this way start with no members until the
     * caller fills them, as fromResponses does.
     */
    private Circle2(int circleId, String title, boolean owner, int ownerId, String inviteCode,
                    long createdDate, String inviteUrl, List<Link> rooms,
                    RoomBot roomBot) {
        this(circleId, title, owner, ownerId, inviteCode, createdDate, inviteUrl, null, rooms, roomBot);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    private Circle2(CircleListCircleResponse x) {
        // The list response stores ownership as an int, and only 1 means owner. A null rooms list
        // becomes an empty room list.
        this(x.circleId, x.title, x.owner == 1, x.ownerId, x.inviteCode, x.createdDate, x.inviteUrl, Link.fromResponses(x.rooms != null ? x.rooms : new ArrayList<RoomResponse>()), RoomBot.fromResponse(x.roomBot));
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Circle2(CircleResponse x) {
        // x.owner is passed through unchanged here. x.rooms goes straight to Link.fromResponses,
        // which reads its size, so this response needs a non-null rooms list. A null roomBot
        // leaves roomBot null.
        this(x.circleId, x.title, x.owner, x.ownerId, x.inviteCode, x.createdDate, x.inviteUrl, Member.createMemberLocations(x.circleId, x.members), Link.fromResponses(x.rooms), x.roomBot == null ? null: new RoomBot(x.roomBot));
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String toString() {
        return "Circle{" +
                "id=" + getCircleId() +
                ", title='" + getTitle() + '\'' +
                ", owner=" + isOwner() +
                ", ownerId=" + getOwnerId() +
                ", inviteCode='" + getInviteCode() + '\'' +
                ", createdDate=" + getCreatedDate() +
                ", inviteUrl='" + getInviteUrl() + '\'' +
                ", circleMemberInfoList=" + getMembers() +
                ", roomList=" + getRooms() +
                ", roomBot=" + getRoomBot() +
                ", unreadMessages=" + unreadMessages +
                '}';
    }

    /**
     * Adds every room's unread counter and, when a bot exists, its room's counter: rooms with 2
     * and 3 and a bot room with 4 give 9. No rooms and no bot give 0.
     */
    public final int getTotalNewMessageCounter() {
        int totalNewMessages = 0;
        // The cast is needed because getRooms returns a raw RealmList.
        for (Link room : (RealmList<Link>) getRooms()) {
            totalNewMessages += room.getNewMessageCounter();
        }
        if (getRoomBot() != null) {
            totalNewMessages += getRoomBot().getRoom().getNewMessageCounter();
        }
        return totalNewMessages;
    }

    /**
     * True only for two or more entries, so a circle holding just its one member counts as single.
     */
    public final boolean hasMultipleMembers() { return getMembers().size() > 1; }

    /**
     * The premium gate for circle features. No stored circle field records a paid subscription, so
     * a circle never counts as active and the gated features show their empty pages.
     */
    public final boolean isActive() {
        return false;
    }

    @Override
    public int getCircleId() {
        return circleId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isOwner() {
        return owner;
    }

    @Override
    public int getOwnerId() {
        return ownerId;
    }

    @Override
    public String getInviteCode() {
        return inviteCode;
    }

    @Override
    public long getCreatedDate() {
        return createdDate;
    }

    @Override
    public String getInviteUrl() {
        return inviteUrl;
    }

    /**
     * Returns the raw RealmList of CircleMember entries that the constructors create and
     * fromResponses fills.
     */
    @Override
    public RealmList getMembers() {
        return members;
    }

    @Override
    public RealmList getRooms() {
        return rooms;
    }

    @Override
    public RoomBot getRoomBot() {
        return roomBot;
    }

    @Override
    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    @Override
    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    @Override
    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    @Override
    public void setMembers(RealmList members) {
        this.members = members;
    }

    @Override
    public void setRooms(RealmList rooms) {
        this.rooms = rooms;
    }

    @Override
    public void setRoomBot(RoomBot roomBot) {
        this.roomBot = roomBot;
    }
}
