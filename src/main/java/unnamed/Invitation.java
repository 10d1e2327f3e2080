package unnamed;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/**
 * An invitation to a circle. It carries copies of the inviting member's name and avatar and the
 * circle's title, as sent in the response.
 */
public class Invitation extends RealmObject implements Identifiable, InvitationProxyInterface {
    @PrimaryKey
    private String id;
    private int memberId;
    private String memberName;
    private String memberAvatar;
    private int memberAvatarType;
    private int circleId;
    private String circleTitle;

    /**
     * Converts responses one to one, in order. An empty list gives an empty list and a null list
     * throws NullPointerException.
     */
    public static List<Invitation> fromList(List<InvitationResponse> rsList) {
        List<Invitation> invitationList = new ArrayList<>();

        for (int i = 0, size = rsList.size(); i < size; i++) {
            invitationList.add(new Invitation(rsList.get(i)));
        }
        return invitationList;
    }

    /**
     * Unlike the response constructor, this sets nothing: strings stay null, ints stay 0, and
     * getKey returns null until setId is called.
     */
    public Invitation() {
    }

    /**
     * Each field is set exactly once, straight from the arguments. No defaults are applied, so
     * null strings from the response stay null.
     */
    private Invitation(String id, int memberId, String memberName, String memberAvatar,
            int memberAvatarType, int circleId, String circleTitle) {
        setId(id);
        setMemberId(memberId);
        setMemberName(memberName);
        setMemberAvatar(memberAvatar);
        setMemberAvatarType(memberAvatarType);
        setCircleId(circleId);
        setCircleTitle(circleTitle);
    }

    private Invitation(InvitationResponse rs) {
        this(rs.id, rs.memberId, rs.memberName, rs.memberAvatar, rs.memberAvatarType, rs.circleId,
                rs.circleTitle);
    }

    @Override
    public final Object getKey() {
        return getId();
    }

    /**
     * Unset strings print as null, not as an empty string.
     */
    @Override
    public String toString() {
        return "Invitation{" +
                "id='" + getId() + '\'' +
                ", memberId=" + getMemberId() +
                ", memberName='" + getMemberName() + '\'' +
                ", memberAvatar='" + getMemberAvatar() + '\'' +
                ", memberAvatarType=" + getMemberAvatarType() +
                ", circleId=" + getCircleId() +
                ", circleTitle='" + getCircleTitle() + '\'' +
                '}';
    }

    @Override
    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setMemberAvatarType(int memberAvatarType) {
        this.memberAvatarType = memberAvatarType;
    }

    @Override
    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    @Override
    public void setMemberAvatar(String memberAvatar) {
        this.memberAvatar = memberAvatar;
    }

    @Override
    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    @Override
    public void setCircleTitle(String circleTitle) {
        this.circleTitle = circleTitle;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public int getMemberId() {
        return this.memberId;
    }

    @Override
    public String getMemberName() {
        return this.memberName;
    }

    @Override
    public String getMemberAvatar() {
        return this.memberAvatar;
    }

    @Override
    public int getMemberAvatarType() {
        return this.memberAvatarType;
    }

    @Override
    public int getCircleId() {
        return this.circleId;
    }

    @Override
    public String getCircleTitle() {
        return this.circleTitle;
    }
}
