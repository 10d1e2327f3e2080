/*
 * Builds the Realm configuration for the app's database file at schema version 3 and supplies a
 * migration that upgrades older files one step at a time. The step from version 1 gives
 * CircleMemberInfo a String primary key id and rebuilds each circle's member list. The step from
 * version 2 does the same for LocationAddressModel and relinks the models held by Member,
 * LocationHistory and Place rows. Each step first copies old values into plain objects, then
 * deletes the old rows, changes the schema and creates keyed rows from the copies. A stored
 * version that no step covers ends in IllegalStateException.
 */
package unnamed;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;

import android.annotation.SuppressLint;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class RealmConfigFactory {

    /**
     * Each call builds a new configuration for the same file name and version. Raising the version
     * needs a matching step in migrate. For example, at version 4 a file at 3 passes both steps
     * untouched, 3 is below 4, and migrate throws.
     */
    public static RealmConfiguration createConfiguration() {

        RealmConfiguration.Builder builder = new RealmConfiguration.Builder()
                .name("database.realm")
                .schemaVersion(3L);

        // Realm calls the migration only when it opens an existing file whose stored version is
        // lower than 3.
        builder.migration(new RealmConfigFactory.Migration());

        return builder.build();
    }

    /**
     * Holds no state. migrate runs the steps in order, and each step starts only when oldVersion
     * equals its source version.
     */
    static final class Migration implements RealmMigration {

        @SuppressLint("DefaultLocale")
        @Override
        public final void migrate(final DynamicRealm realm, long oldVersion, long newVersion) {

            RealmSchema schema = realm.getSchema();

            // Step from version 1: every CircleMemberInfo row is recreated under a primary key,
            // and each circle's list is rebuilt from the copies in their original order.
            if (oldVersion == 1) {
                // recreate CircleMemberInfo objects with an 'id' key and rebuild each circle's member list

                {
                    // Both result sets are read before anything else happens here. Member values
                    // are copied into plain CircleMember objects so they outlive whatever the
                    // call on oldMemberInfos does below.
                    RealmResults<DynamicRealmObject> oldMemberInfos = realm.where("CircleMemberInfo").findAll();
                    RealmResults<DynamicRealmObject> circles = realm.where("Circle").findAll();

                    // One entry per circle holds the circle's id and, in list order, pairs of a
                    // CircleMember copy of each info row and the Member object that row linked to.
                    List<Pair<Integer, List<Pair<CircleMember, DynamicRealmObject>>>> circleMembers = new ArrayList<>();

                    for (int i = 0, size = circles.size(); i < size; i++) {
                        DynamicRealmObject circle = circles.get(i);

                        // Null circles are skipped here, and null list items are skipped below.
                        if (circle != null) {
                            RealmList<DynamicRealmObject> memberInfos = circle.getList("circleMemberInfoList");
                            // The id is narrowed to int, and the lookup further down matches on
                            // that int, so the match relies on ids that fit in int range.
                            final int circleId = (int) circle.getLong("id");

                            List<Pair<CircleMember, DynamicRealmObject>> members = new ArrayList<>();

                            for (int j = 0, size1 = memberInfos.size(); j < size1; j++) {
                                DynamicRealmObject circleMemberInfo = memberInfos.get(j);

                                if (circleMemberInfo != null) {
                                    int memberId = (int) circleMemberInfo.getLong("memberId");
                                    String placeName = circleMemberInfo.getString("placeName");
                                    long joinDate = circleMemberInfo.getLong("joinDate");
                                    // The linked member is kept as a live object rather than
                                    // copied. Only CircleMemberInfo rows are deleted in this step,
                                    // so Member rows stay valid for relinking.
                                    DynamicRealmObject member = circleMemberInfo.getObject("member");

                                    CircleMember memberInfo = new CircleMember(circleId, memberId, placeName, joinDate);

                                    Pair<CircleMember, DynamicRealmObject> childPair = new Pair<>(memberInfo, member);
                                    members.add(childPair);
                                }
                            }

                            // Circles with an empty list are recorded too, so their list is still
                            // replaced below, with an empty one.
                            Pair<Integer, List<Pair<CircleMember, DynamicRealmObject>>> pair = new Pair<>(circleId, members);
                            circleMembers.add(pair);
                        }
                    }

                    // Deletes every old info row, including any row that no circle lists. Such
                    // rows are not among the copies and are not recreated.
                    if (oldMemberInfos != null) {
                        oldMemberInfos.deleteAllFromRealm();
                    }

                    // The table is empty at this point, so the new String field and its primary
                    // key are added with no existing rows to fill.
                    RealmObjectSchema memberInfoSchema = schema.get("CircleMemberInfo");

                    if (memberInfoSchema != null) {
                        memberInfoSchema.addField("id", String.class)
                                .addIndex("id")
                                .addPrimaryKey("id");
                    }

                    for (int i = 0, size = circleMembers.size(); i < size; i++) {
                        Pair<Integer, List<Pair<CircleMember, DynamicRealmObject>>> pair = circleMembers.get(i);
                        int circleId = pair.first;
                        List<Pair<CircleMember, DynamicRealmObject>> members = pair.second;

                        // Each circle is looked up again by id. A circle that is not found is
                        // skipped, and its copies are dropped.
                        DynamicRealmObject circle = realm.where("Circle")
                                .equalTo("id", circleId)
                                .findFirst();

                        if (circle != null) {
                            // A new unmanaged list filled with managed rows. Setting it below
                            // replaces the circle's whole old list.
                            RealmList<DynamicRealmObject> updatedMembers = new RealmList<>();

                            for (int j = 0, size1 = members.size(); j < size1; j++) {
                                Pair<CircleMember, DynamicRealmObject> memberPair = members.get(j);
                                CircleMember memberInfo = memberPair.first;
                                DynamicRealmObject member = memberPair.second;

                                // The key comes from CircleMember, which was built with this
                                // circle's id. The same memberId in two circles is therefore
                                // passed with different circle ids.
                                DynamicRealmObject newMemberInfo = realm.createObject("CircleMemberInfo", memberInfo.getId());

                                // Realm's createObject throws when an object with that primary key
                                // already exists, so every copy must yield a distinct getId value.
                                newMemberInfo.set("memberId", memberInfo.getMemberId());
                                newMemberInfo.set("placeName", memberInfo.getPlaceName());
                                newMemberInfo.set("joinDate", memberInfo.getJoinDate());
                                newMemberInfo.set("member", member);

                                updatedMembers.add(newMemberInfo);
                            }

                            circle.set("circleMemberInfoList", updatedMembers);
                        }
                    }
                }
                // Moving oldVersion to 2 lets the next step run in the same call, so a file at
                // version 1 goes through both steps.
                oldVersion++;
            }

            // Step from version 2: each LocationAddressModel held by a Member, LocationHistory or
            // Place row is copied, deleted, recreated under a String key and linked back to its
            // parent.
            if (oldVersion == 2) {
                // save Id field to LocationAddressModel

                {

                    // Read before any change, as in step 1. Parent rows stay live, since only
                    // address models are deleted.
                    RealmResults<DynamicRealmObject> oldModels = realm.where("LocationAddressModel").findAll();
                    RealmResults<DynamicRealmObject> members = realm.where("Member").findAll();

                    // An unmanaged RealmList used only as an in-memory list of parent and copy
                    // pairs; it is never stored.
                    RealmList<Pair<DynamicRealmObject, LocationAddressModel>> addressesInfo = new RealmList<>();

                    for (int i = 0, size = members.size(); i < size; i++) {
                        DynamicRealmObject member = members.get(i);

                        if (member != null) {
                            DynamicRealmObject addressModel = member.getObject("locationAddressModel");

                            if (addressModel != null) {

                                // The member id is a long narrowed to int before memberKey builds
                                // the key. History and place rows use String ids with their own
                                // key builders.
                                int id = (int) member.getLong("id");

                                LocationAddressModel data = new LocationAddressModel(LocationAddressModel.memberKey(id),
                                        addressModel.getDouble("latitude"), addressModel.getDouble("longitude"));
                                // Every stored field is copied; accuracy is read as a long and
                                // narrowed to int for the setter.
                                data.setAddress(addressModel.getString("address"));
                                data.setData(addressModel.getLong("data"));
                                data.setAccuracy((int) addressModel.getLong("accuracy"));
                                data.setSuccessDefinedAddress(addressModel.getBoolean("isSuccessDefinedAddress"));
                                data.setAddressLocale(addressModel.getString("addressLocale"));

                                Pair<DynamicRealmObject, LocationAddressModel> pair = new Pair<>(member, data);
                                addressesInfo.add(pair);
                            }
                        }
                    }

                    // The same copy as for members, keyed with locationHistoryKey from the history
                    // row's String id.
                    RealmResults<DynamicRealmObject> locationHistories = realm.where("LocationHistory").findAll();

                    for (int i = 0, size = locationHistories.size(); i < size; i++) {
                        DynamicRealmObject locationHistory = locationHistories.get(i);

                        if (locationHistory != null) {
                            DynamicRealmObject addressModel = locationHistory.getObject("locationAddressModel");

                            if (addressModel != null) {

                                String id = locationHistory.getString("id");

                                LocationAddressModel data = new LocationAddressModel(LocationAddressModel.locationHistoryKey(id),
                                        addressModel.getDouble("latitude"), addressModel.getDouble("longitude"));
                                data.setAddress(addressModel.getString("address"));
                                data.setData(addressModel.getLong("data"));
                                data.setAccuracy((int) addressModel.getLong("accuracy"));
                                data.setSuccessDefinedAddress(addressModel.getBoolean("isSuccessDefinedAddress"));
                                data.setAddressLocale(addressModel.getString("addressLocale"));

                                Pair<DynamicRealmObject, LocationAddressModel> pair = new Pair<>(locationHistory, data);
                                addressesInfo.add(pair);
                            }
                        }
                    }

                    // The same copy again for places, keyed with placeKey from the place's String
                    // id.
                    RealmResults<DynamicRealmObject> places = realm.where("Place").findAll();

                    for (int i = 0, size = places.size(); i < size; i++) {
                        DynamicRealmObject place = places.get(i);

                        if (place != null) {
                            DynamicRealmObject addressModel = place.getObject("locationAddressModel");

                            if (addressModel != null) {

                                String id = place.getString("id");

                                LocationAddressModel data = new LocationAddressModel(LocationAddressModel.placeKey(id),
                                        addressModel.getDouble("latitude"), addressModel.getDouble("longitude"));
                                data.setAddress(addressModel.getString("address"));
                                data.setData(addressModel.getLong("data"));
                                data.setAccuracy((int) addressModel.getLong("accuracy"));
                                data.setSuccessDefinedAddress(addressModel.getBoolean("isSuccessDefinedAddress"));
                                data.setAddressLocale(addressModel.getString("addressLocale"));

                                Pair<DynamicRealmObject, LocationAddressModel> pair = new Pair<>(place, data);
                                addressesInfo.add(pair);
                            }
                        }
                    }

                    // Models that no member, history or place links to are not among the copies
                    // and are lost with this delete. A model linked from two parents yields two
                    // copies, one for each parent's key.
                    if (oldModels != null) {
                        oldModels.deleteAllFromRealm();
                    }

                    // The table is now empty, so the key field is added with no rows to fill.
                    RealmObjectSchema memberInfoSchema = schema.get("LocationAddressModel");

                    if (memberInfoSchema != null) {
                        memberInfoSchema.addField("id", String.class)
                                .addIndex("id")
                                .addPrimaryKey("id");
                    }

                    for (int i = 0, size = addressesInfo.size(); i < size; i++) {
                        Pair<DynamicRealmObject, LocationAddressModel> pair = addressesInfo.get(i);

                        if (pair != null) {
                            DynamicRealmObject parent = pair.first;

                            if (parent != null) {
                                LocationAddressModel data = pair.second;

                                // createObject throws on an existing key, so the three key
                                // builders must give a distinct id for every parent. A duplicate
                                // stops the migration.
                                DynamicRealmObject addressModel = realm.createObject("LocationAddressModel", data.getId());
                                addressModel.set("latitude", data.getLatitude());
                                addressModel.set("longitude", data.getLongitude());
                                addressModel.set("address", data.getAddress());
                                addressModel.set("data", data.getData());
                                addressModel.set("accuracy", data.getAccuracy());
                                addressModel.set("isSuccessDefinedAddress", data.isSuccessDefinedAddress());
                                addressModel.set("addressLocale", data.getAddressLocale());

                                // Links the parent to its new keyed model in place of the deleted
                                // one.
                                parent.set("locationAddressModel", addressModel);
                            }
                        }
                    }
                }
                // Brings oldVersion to 3, the version set in createConfiguration, so the check
                // below passes.
                oldVersion++;
            }

            // Fails when no step covers the stored version. For example, a file at version 0
            // matches neither step, 0 is below 3, and the message reads v0 to v3.
            if (oldVersion < newVersion) {
                throw new IllegalStateException(String.format("Migration missing from v%d to v%d",
                        oldVersion, newVersion));
            }
        }
    }
}
