/*
 * Getter and setter pairs for a stored member: id, name, email, phone, avatar and its type,
 * battery level, last activity and tracked times, a status int, a premium flag and an address
 * model. getMemberLocations has no setter and returns raw RealmResults, which is a query result
 * rather than a stored list.
 */
package unnamed;

import io.realm.RealmResults;

/**
 * Accessors of the persisted fields of Member.
 */
public interface MemberInterface {
    void setLastActivityDate(long lastActivityDate);

    void setLocationAddressModel(LocationAddressModel locationAddressModel);

    void setName(String name);

    void setPremium(boolean premium);

    void setId(int id);

    void setLastTrackedDate(long lastTrackedDate);

    void setEmail(String email);

    void setAvatarType(int avatarType);

    void setPhone(String phone);

    void setBatteryLevel(int batteryLevel);

    void setAvatar(String avatar);

    void setMemberStatusValue(int memberStatus);

    int getId();

    String getName();

    String getEmail();

    String getPhone();

    String getAvatar();

    int getAvatarType();

    int getBatteryLevel();

    long getLastActivityDate();

    long getLastTrackedDate();

    int getMemberStatusValue();

    boolean isPremium();

    LocationAddressModel getLocationAddressModel();

    RealmResults getMemberLocations();
}
