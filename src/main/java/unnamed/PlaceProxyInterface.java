/*
 * Getter and setter pairs for a place's id, circle, owner, title, radius, enabled and private
 * flags, date, address model and per-member settings list.
 */
package unnamed;

import io.realm.RealmList;

/**
 * Accessors of the persisted fields of Place.
 */
public interface PlaceProxyInterface {
    void setCircleId(int circleId);

    void setDate(long date);

    void setLocationAddressModel(LocationAddressModel locationAddressModel);

    void setPlaceMemberSettingsList(RealmList<PlaceMemberSettings> placeMemberSettingsList);

    void setId(String id);

    void setEnable(boolean enable);

    void setOwnerId(int ownerId);

    void setTitle(String title);

    void setPrivatePlace(boolean privatePlace);

    void setRadius(int radius);

    String getId();

    int getCircleId();

    int getOwnerId();

    String getTitle();

    int getRadius();

    boolean isEnable();

    boolean isPrivatePlace();

    long getDate();

    LocationAddressModel getLocationAddressModel();

    /**
     * The setter takes a typed list but this getter returns a raw RealmList, so callers cast its
     * elements to PlaceMemberSettings themselves.
     */
    RealmList getPlaceMemberSettingsList();
}
