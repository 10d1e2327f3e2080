/*
 * Stores one person's membership in a circle: the member id, the place name and join date from the
 * list response, and optionally a linked Member. fromResponses turns each short-info response into
 * an entry whose id buildId makes from the circle id and the user id, so the same user in two
 * circles gets two different ids. Each constructor lets a Realm proxy inject its object context
 * first and sets the place name to an empty string before any given value replaces it.
 */
package unnamed;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class CircleMember extends RealmObject implements Identifiable, CircleMemberRealmInterface {

    /**
     * Null and empty input both give a new empty RealmList rather than null. Entries keep the
     * response order.
     */
    public static RealmList<CircleMember> fromResponses(int circleId, List<CircleListMemberShortInfoResponse> responses) {
        RealmList<CircleMember> list = new RealmList<>();
        if (responses == null || responses.isEmpty()) {
            return list;
        }
        for (int i = 0, m = responses.size(); i < m; i++) {
            CircleListMemberShortInfoResponse x = responses.get(i);
            list.add(new CircleMember(circleId, x.userId, x.placeName, x.joinDate));
        }
        return list;
    }

    @Override
    public final Object getIdentifier() {
        return getId();
    }

    /**
     * Joins both numbers after fixed labels: circle 7 and member 42 give "circleId7memberId42".
     * The labels keep apart pairs that bare concatenation would merge, such as 1 and 23 versus 12
     * and 3.
     */
    public static String buildId(int circleId, int memberId) {
        return "circleId" + circleId + "memberId" + memberId;
    }

    /**
     * The composite id from buildId, which getIdentifier returns.
     */
    private String id;

    private int memberId;
    private String placeName;
    private long joinDate;
    /**
     * Only the five-argument constructor or setMember fills this, so entries from fromResponses
     * leave it null.
     */
    private Member member;

    public CircleMember() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setPlaceName("");
    }

    public CircleMember(int circleId, int memberId, String placeName, long joinDate) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setPlaceName("");
        setId(buildId(circleId, memberId));
        setMemberId(memberId);
        // The argument replaces the empty default as it is, so a null place name from the response
        // is stored as null.
        setPlaceName(placeName);
        setJoinDate(joinDate);
    }

    public CircleMember(int circleId, int memberId, String placeName, long joinDate, Member member) {
        // Runs the four-argument setup first, so the linked Member is the only thing this
        // constructor adds.
        this(circleId, memberId, placeName, joinDate);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setMember(member);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getMemberId() {
        return memberId;
    }

    @Override
    public String getPlaceName() {
        return placeName;
    }

    @Override
    public long getJoinDate() {
        return joinDate;
    }

    @Override
    public Member getMember() {
        return member;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    @Override
    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    @Override
    public void setJoinDate(long joinDate) {
        this.joinDate = joinDate;
    }

    @Override
    public void setMember(Member member) {
        this.member = member;
    }

    @Override
    public String toString() {
        return "CircleMemberInfo{" +
                "id='" + getId() + '\'' +
                ", memberId=" + getMemberId() +
                ", placeName='" + getPlaceName() + '\'' +
                ", joinDate=" + getJoinDate() +
                ", member=" + getMember() +
                '}';
    }
}
