package unnamed;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/**
 * A member's stay in a circle between from and to, with the place stored in its own address model.
 * The model's key is derived from this id.
 */
public class LocationHistory extends RealmObject implements Identifiable, HasAddressModel,
        LocationHistoryProxyInterface {
    @PrimaryKey
    private String id;
    private int circleId;
    private int memberId;
    private long from;
    private long to;
    private LocationAddressModel locationAddressModel;

    private String numberText;

    /**
     * Converts responses one to one, in order. An empty list gives an empty list. A null list
     * throws NullPointerException at size().
     */
    public static List<LocationHistory> fromList(List<LocationHistoryResponse> rsList) {
        List<LocationHistory> locationHistoryList = new ArrayList<>();

        for (int i = 0, size = rsList.size(); i < size; i++) {
            locationHistoryList.add(new LocationHistory(rsList.get(i)));
        }
        return locationHistoryList;
    }

    public LocationHistory() {
        setNumberText("");
    }

    private LocationHistory(String id, int circleId, int memberId, double latitude,
            double longitude, String address, long from, long to) {
        // numberText starts as "" so it is never null after construction. The setters that follow
        // overwrite only the other fields.
        setNumberText("");

        setId(id);
        setCircleId(circleId);
        // The model id is a prefixed copy of this id. For example, id "42" gives
        // "locationHistoryId42".
        setLocationAddressModel(new LocationAddressModel(
                LocationAddressModel.locationHistoryKey(id), latitude, longitude, address));
        setFrom(from);
        setMemberId(memberId);
        setTo(to);
    }

    private LocationHistory(LocationHistoryResponse rs) {
        this(rs.id, rs.circleId, rs.memberId, rs.latitude, rs.longitude, rs.address, rs.from,
                rs.to);
    }

    @Override
    public String toString() {
        return "LocationHistory{" +
                "id='" + getId() + '\'' +
                ", circleId=" + getCircleId() +
                ", memberId=" + getMemberId() +
                ", from=" + getFrom() +
                ", to=" + getTo() +
                ", locationAddressModel=" + getLocationAddressModel() +
                ", numberText='" + getNumberText() + '\'' +
                '}';
    }

    @Override
    public final Object getKey() {
        return getId();
    }

    @Override
    public final LocationAddressModel getAddressModel() {
        return getLocationAddressModel();
    }

    /**
     * Orders by from ascending and breaks ties by id in String order. For example, from 100 sorts
     * before 200 whatever the ids are. A null id on either side throws when the from values are
     * equal.
     */
    public int compareByFromThenId(LocationHistory o) {
        if (getFrom() != o.getFrom()) {
            // Long.compare avoids the overflow a subtraction of two longs could cause.
            return Long.compare(getFrom(), o.getFrom());
        }
        return getId().compareTo(o.getId());
    }

    @Override
    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    @Override
    public void setFrom(long from) {
        this.from = from;
    }

    @Override
    public void setLocationAddressModel(LocationAddressModel locationAddressModel) {
        this.locationAddressModel = locationAddressModel;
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
    public void setTo(long to) {
        this.to = to;
    }

    @Override
    public void setNumberText(String str) {
        this.numberText = str;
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
    public int getMemberId() {
        return this.memberId;
    }

    @Override
    public long getFrom() {
        return this.from;
    }

    @Override
    public long getTo() {
        return this.to;
    }

    @Override
    public LocationAddressModel getLocationAddressModel() {
        return this.locationAddressModel;
    }

    @Override
    public String getNumberText() {
        return this.numberText;
    }
}
