/*
 * Describes a place in a circle: title, owner, radius, enabled and private flags, a date, a nested
 * LocationAddressModel for position and address, and a list of per-member settings. The response
 * constructor converts int flags to booleans and builds the per-member list through
 * PlaceMemberSettings.fromList. It then passes everything to the private all-fields constructor,
 * which keys the nested model with placeKey(id). The public title-first constructor fills only
 * what its caller supplies, leaving id, owner, date and the enabled flag at their defaults. Every
 * constructor starts from an empty title, radius -1 and an empty RealmList.
 */
package unnamed;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class Place extends RealmObject implements Identifiable, HasAddressModel, PlaceProxyInterface {
    @PrimaryKey
    private String id;
    private int circleId;
    private int ownerId;
    private String title;
    private int radius;
    private boolean enable;
    private boolean privatePlace;
    private long date;
    private LocationAddressModel locationAddressModel;

    /**
     * Starts as an empty list in every constructor, so callers can add to it without a null check.
     */
    private RealmList<PlaceMemberSettings> placeMemberSettingsList;

    public static List<Place> fromList(List<PlaceResponse> rsList) {
        List<Place> placeList = new ArrayList<>();

        for (int i = 0, size = rsList.size(); i < size; i++) {
            placeList.add(new Place(rsList.get(i)));
        }
        return placeList;
    }

    public Place() {
        setTitle("");
        setRadius(-1);
        setPlaceMemberSettingsList(new RealmList());
    }

    private Place(String id, int circleId, int ownerId, String title, double latitude,
            double longitude, String address, int radius, boolean isEnabled,
            boolean isPrivatePlace, long date, List<PlaceMemberSettings> memberSettingsList) {
        setTitle("");
        setRadius(-1);
        setPlaceMemberSettingsList(new RealmList());

        setId(id);
        setCircleId(circleId);
        setOwnerId(ownerId);
        setTitle(title);
        setLocationAddressModel(new LocationAddressModel(LocationAddressModel.placeKey(id),
                latitude, longitude, address));
        setRadius(radius);
        setEnable(isEnabled);
        setPrivatePlace(isPrivatePlace);
        setDate(date);
        // Appends to the fresh empty list. memberSettingsList must not be null, which the response
        // constructor guarantees.
        getPlaceMemberSettingsList().addAll(memberSettingsList);
    }

    public Place(String title, int circleId, String address, final int radius,
            double latitude, double longitude, boolean isPrivatePlace) {
        setTitle("");
        setRadius(-1);
        setPlaceMemberSettingsList(new RealmList());

        setTitle(title);
        setCircleId(circleId);
        // The nested model here has a null id, since no placeKey can be built without a place id.
        setLocationAddressModel(new LocationAddressModel());
        // On a fresh model the resolved flag stays false through these update calls. An empty
        // address leaves the model's "" in place, and a null address would throw.
        getLocationAddressModel().updateLatitude(latitude);
        getLocationAddressModel().updateLongitude(longitude);
        getLocationAddressModel().setAddressIfNotEmpty(address);
        setRadius(radius);
        setPrivatePlace(isPrivatePlace);
    }

    public Place(PlaceResponse rs) {
        // Only 1 counts as true for enable and privatePlace; 0, 2 or -1 give false. A null
        // member-settings list is replaced by an empty one before fromList.
        this(rs.id, rs.circleId, rs.ownerId, rs.title, rs.latitude, rs.longitude, rs.address,
                rs.radius, rs.enable == 1, rs.privatePlace == 1,
                rs.date, PlaceMemberSettings.fromList(
                        rs.placeMemberSettingsList == null? new ArrayList<PlaceMemberSettingsResponse>() : rs.placeMemberSettingsList)
        );
    }

    @Override
    public String toString() {
        return "Place{" +
                "id='" + getId() + '\'' +
                ", circleId=" + getCircleId() +
                ", ownerId=" + getOwnerId() +
                ", title='" + getTitle() + '\'' +
                ", radius=" + getRadius() +
                ", enable=" + isEnable() +
                ", privatePlace=" + isPrivatePlace() +
                ", date=" + getDate() +
                ", locationAddressModel=" + getLocationAddressModel() +
                ", placeMemberSettingsList=" + getPlaceMemberSettingsList() +
                '}';
    }

    @Override
    public final Object getIdentifier() {
        return getId();
    }

    @Override
    public final LocationAddressModel getAddressModel() {
        return getLocationAddressModel();
    }

    @Override
    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    @Override
    public void setDate(long date) {
        this.date = date;
    }

    @Override
    public void setLocationAddressModel(LocationAddressModel locationAddressModel) {
        this.locationAddressModel = locationAddressModel;
    }

    @Override
    public void setPlaceMemberSettingsList(RealmList<PlaceMemberSettings> placeMemberSettingsList) {
        this.placeMemberSettingsList = placeMemberSettingsList;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setPrivatePlace(boolean privatePlace) {
        this.privatePlace = privatePlace;
    }

    @Override
    public void setRadius(int radius) {
        this.radius = radius;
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
    public int getOwnerId() {
        return this.ownerId;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public int getRadius() {
        return this.radius;
    }

    @Override
    public boolean isEnable() {
        return this.enable;
    }

    @Override
    public boolean isPrivatePlace() {
        return this.privatePlace;
    }

    @Override
    public long getDate() {
        return this.date;
    }

    @Override
    public LocationAddressModel getLocationAddressModel() {
        return this.locationAddressModel;
    }

    @Override
    public RealmList getPlaceMemberSettingsList() {
        return this.placeMemberSettingsList;
    }
}
