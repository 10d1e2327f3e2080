package unnamed;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-member in and out statuses for a place; a value of 1 means the status is set.
 */
public class PlaceMemberSettings extends RealmObject implements Identifiable, PlaceMemberSettingsProxyInterface {

    private String id;
    private int circleId;
    private int userId;
    private int statusIn;
    private int statusOut;

    private Member member;

    /**
     * A null list gives an empty list instead of throwing.
     */
    public static List<PlaceMemberSettings> fromList(List<PlaceMemberSettingsResponse> rsList) {
        List<PlaceMemberSettings> placeMemberSettingsList = new ArrayList<>();
        if (rsList == null) {
            return placeMemberSettingsList;
        }

        for (int i = 0, size = rsList.size(); i < size; i++) {
            placeMemberSettingsList.add(new PlaceMemberSettings(rsList.get(i)));
        }
        return placeMemberSettingsList;
    }

    public PlaceMemberSettings() {
    }

    /**
     * Builds an entry locally for a user. id and circleId stay unset and both statuses are 0, so
     * they read as false.
     */
    public PlaceMemberSettings(int userId, Member member) {
        setUserId(userId);
        setMember(member);
    }

    /**
     * The member is not filled from the response; attach it with setMember.
     */
    private PlaceMemberSettings(String id, int circleId, int userId, int statusIn, int statusOut) {
        setId(id);
        setCircleId(circleId);
        setUserId(userId);
        setStatusIn(statusIn);
        setStatusOut(statusOut);
    }

    private PlaceMemberSettings(PlaceMemberSettingsResponse rs) {
        this(rs.id, rs.circleId, rs.userId, rs.statusIn, rs.statusOut);
    }

    @Override
    public String toString() {
        return "PlaceMemberSettings{" +
                "id='" + getId() + '\'' +
                ", circleId=" + getCircleId() +
                ", userId=" + getUserId() +
                ", statusIn=" + getStatusIn() +
                ", statusOut=" + getStatusOut() +
                ", member=" + getMember() +
                '}';
    }

    @Override
    public final Object getKey() {
        return getId();
    }

    /**
     * Only the value 1 counts; any other value reads as false. The same rule holds for statusOut.
     */
    public final boolean isStatusIn() {
        return getStatusIn() == 1;
    }

    public final boolean isStatusOut() {
        return getStatusOut() == 1;
    }

    @Override
    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    @Override
    public void setMember(Member member) {
        this.member = member;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public void setStatusIn(int statusIn) {
        this.statusIn = statusIn;
    }

    @Override
    public void setStatusOut(int statusOut) {
        this.statusOut = statusOut;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public int getCircleId() {
        return this.circleId;
    }

    @Override
    public int getUserId() {
        return this.userId;
    }

    @Override
    public int getStatusIn() {
        return this.statusIn;
    }

    @Override
    public int getStatusOut() {
        return this.statusOut;
    }

    @Override
    public Member getMember() {
        return this.member;
    }
}
