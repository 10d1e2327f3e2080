/*
 * Represents a circle member as a Realm object with a primary key id, contact fields, avatar,
 * battery level, activity times, status, a premium flag and a location address model. Two response
 * shapes are converted into it. MemberResponse arrives through the public constructor and
 * createMemberLocations, and CircleListMemberResponse through fromList. Both go through one
 * private constructor that sets every field by its setter. memberLocations holds CircleMember
 * entries, which findEntry searches by a key built from a circle id and this member's id.
 */
package unnamed;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class Member extends RealmObject implements Identifiable, HasAddressModel, MemberInterface {
    @PrimaryKey
    private int id;
    private String name;
    private String email;
    private String phone;
    private String avatar;
    private int avatarType;
    private int batteryLevel;
    private long lastActivityDate;
    private long lastTrackedDate;
    private int memberStatus;
    private boolean premium;
    private LocationAddressModel locationAddressModel;
    /**
     * Final, and set to null by each constructor in this class; findEntry treats a null value as
     * having no entries.
     */
    private final RealmResults<CircleMember> memberLocations;

    /**
     * Requires a non-null response. Premium is true only when isPremium is exactly 1. The address
     * model is built from the whole response by LocationAddressModel.fromLocation.
     */
    public Member(MemberResponse memberResponse) {
        this(memberResponse.userId,
                memberResponse.userName,
                memberResponse.email,
                memberResponse.phone,
                memberResponse.avatar,
                memberResponse.avatarType,
                memberResponse.batteryLevel,
                memberResponse.lastActivityDate,
                memberResponse.lastTrackedDate,
                memberResponse.memberStatus,
                memberResponse.isPremium == 1,
                LocationAddressModel.fromLocation(memberResponse));
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Only fromList calls this constructor. Here the address comes from the user id and
     * lastLocation, and the name from the name field rather than userName.
     */
    private Member(CircleListMemberResponse memberResponse) {
        this(memberResponse.userId,
                memberResponse.name,
                memberResponse.email,
                memberResponse.phone,
                memberResponse.avatar,
                memberResponse.avatarType,
                memberResponse.batteryLevel,
                memberResponse.lastActivityDate,
                memberResponse.lastTrackedDate,
                memberResponse.memberStatus,
                memberResponse.isPremium == 1,
                LocationAddressModel.fromMember(memberResponse.userId, memberResponse.lastLocation));
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    private Member(int id,
                   String name,
                   String email,
                   String phone,
                   String avatar,
                   int avatarType,
                   int batteryLevel,
                   long lastActivityDate,
                   long lastTrackedDate,
                   int memberStatus,
                   boolean isPremium,
                   LocationAddressModel locationAddressModel) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // A final field must be assigned exactly once on every constructor path; the public
        // constructors reach this assignment through this(...).
        this.memberLocations = null;
        setId(id);
        setName(name);
        setEmail(email);
        setPhone(phone);
        setAvatar(avatar);
        setAvatarType(avatarType);
        setBatteryLevel(batteryLevel);
        setLastActivityDate(lastActivityDate);
        setLastTrackedDate(lastTrackedDate);
        setMemberStatusValue(memberStatus);
        setPremium(isPremium);
        setLocationAddressModel(locationAddressModel);
    }

    public Member() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.memberLocations = null;
    }

    /**
     * Builds one Member per response, in list order. An empty list gives an empty list, and a null
     * list throws NullPointerException at size().
     */
    public static List<Member> fromList(List<CircleListMemberResponse> circleListMemberResponseList) {
        List<Member> members = new ArrayList<>();
        for (int i = 0; i < circleListMemberResponseList.size(); i++) {
            members.add(new Member(circleListMemberResponseList.get(i)));
        }
        return members;
    }

    /**
     * Each entry pairs circleId with the response's userId, placeName and joinDate, plus a new
     * Member built from the same response. Output order follows input order.
     */
    public static List<CircleMember> createMemberLocations(int circleId, List<MemberResponse> memberResponses) {
        List<CircleMember> memberLocations = new ArrayList<>();
        for (int i = 0; i < memberResponses.size(); i++) {
            MemberResponse memberResponse = memberResponses.get(i);
            memberLocations.add(new CircleMember(circleId, memberResponse.userId, memberResponse.placeName, memberResponse.joinDate, new Member(memberResponse)));
        }
        return memberLocations;
    }

    @Override
    public String toString() {
        return "Member{id=" + this.getId() + ", name='" + this.getName() + '\'' + ", email='" + this.getEmail() + '\'' + ", phone='" + this.getPhone() + '\'' + ", avatar='" + this.getAvatar() + '\'' + ", avatarType=" + this.getAvatarType() + ", batteryLevel=" + this.getBatteryLevel() + ", lastActivityDate=" + this.getLastActivityDate() + ", lastTrackedDate=" + this.getLastTrackedDate() + ", memberStatus=" + this.getMemberStatusValue() + ", isPremium=" + this.isPremium() + ", locationAddressModel=" + this.getLocationAddressModel() + '}';
    }

    /**
     * Returns the int id autoboxed to an Integer.
     */
    @Override
    public final Object getIdentifier() {
        return this.getId();
    }

    /**
     * Stores the enum's integer value; a null status throws NullPointerException.
     */
    public final void setMemberStatus(UserStatus memberStatus) {
        this.setMemberStatusValue(memberStatus.getValue());
    }

    /**
     * True only when the avatar type does not parse to DEFAULT and the avatar string is neither
     * null nor empty. For example, a non-default type with avatar "" gives false.
     */
    public final boolean hasAvatar() {
        return AvatarType.parse(this.getAvatarType()) != AvatarType.DEFAULT && !TextUtils.isEmpty(this.getAvatar());
    }

    @Override
    public final LocationAddressModel getAddressModel() {
        return getLocationAddressModel();
    }

    /**
     * Maps a null phone to the empty string; any other value, including a blank one, passes
     * through unchanged.
     */
    public final String getPhoneOrEmpty() {
        return getPhone() == null ? "" : getPhone();
    }

    /**
     * Matches by the key CircleMember.buildId builds from circleId and this member's id. Returns
     * null when there are no entries or none match.
     */
    public final CircleMember findEntry(int circleId) {
        // Checks for null before isEmpty, so a member without entries returns null instead of
        // throwing.
        if (this.getMemberLocations() != null && !this.getMemberLocations().isEmpty()) {
            for (int i = 0; i < this.getMemberLocations().size(); i++) {
                CircleMember memberLocation = (CircleMember) this.getMemberLocations().get(i);
                // The key is rebuilt on every iteration and compared with equals on the entry's
                // key, so an entry whose getKey() is null throws NullPointerException. The first
                // match wins.
                if (memberLocation.getKey().equals(CircleMember.buildId(circleId, this.getId()))) {
                    return memberLocation;
                }
            }
        }

        return null;
    }

    @Override
    public void setLastActivityDate(long lastActivityDate) {
        this.lastActivityDate = lastActivityDate;
    }

    @Override
    public void setLocationAddressModel(LocationAddressModel locationAddressModel) {
        this.locationAddressModel = locationAddressModel;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void setLastTrackedDate(long lastTrackedDate) {
        this.lastTrackedDate = lastTrackedDate;
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public void setAvatarType(int avatarType) {
        this.avatarType = avatarType;
    }

    @Override
    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    @Override
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public void setMemberStatusValue(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getEmail() {
        return this.email;
    }

    @Override
    public String getPhone() {
        return this.phone;
    }

    @Override
    public String getAvatar() {
        return this.avatar;
    }

    @Override
    public int getAvatarType() {
        return this.avatarType;
    }

    @Override
    public int getBatteryLevel() {
        return this.batteryLevel;
    }

    @Override
    public long getLastActivityDate() {
        return this.lastActivityDate;
    }

    @Override
    public long getLastTrackedDate() {
        return this.lastTrackedDate;
    }

    /**
     * Status is kept as its integer value; setMemberStatus writes it from a UserStatus.
     */
    @Override
    public int getMemberStatusValue() {
        return this.memberStatus;
    }

    @Override
    public boolean isPremium() {
        return this.premium;
    }

    @Override
    public LocationAddressModel getLocationAddressModel() {
        return this.locationAddressModel;
    }

    @Override
    public RealmResults getMemberLocations() {
        return this.memberLocations;
    }
}
