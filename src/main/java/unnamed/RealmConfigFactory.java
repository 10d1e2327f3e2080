package unnamed;

import io.realm.DynamicRealmObject;
import io.realm.RealmList;
import io.realm.RealmResults;

import android.annotation.SuppressLint;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the database configuration and attaches Migration. The 3L lines up with Migration, whose
 * steps end at version 3.
 */
public final class RealmConfigFactory {

    public static duf createConfiguration() {

        duf.a builder = new duf.a()
                .a("database.realm")
                .a(3L);

        builder.b_3 = new RealmConfigFactory.Migration();

        return builder.a();
    }

    /**
     * Steps run in order within one call. Each block raises oldVersion, so a database at version 1
     * runs both steps. Any version left below newVersion ends in IllegalStateException.
     */
    static final class Migration implements duh {

        @SuppressLint("DefaultLocale")
        @Override
        public final void a(final dtn realm, long oldVersion, long newVersion) {

            dup schema = realm.g;

            if (oldVersion == 1) {
                // recreate CircleMemberInfo objects with an 'id' key and rebuild each circle's member list

                {
                    // Both result sets are read before anything else happens here. Member values
                    // are copied into plain CircleMember objects so they outlive whatever the
                    // call on oldMemberInfos does below.
                    RealmResults<DynamicRealmObject> oldMemberInfos = realm.a("CircleMemberInfo").e();
                    RealmResults<DynamicRealmObject> circles = realm.a("Circle").e();

                    // One entry per non-null circle: its id and its member data, in list order. A
                    // circle with an empty list still gets an entry, so its list is rebuilt empty.
                    List<Pair<Integer, List<Pair<CircleMember, DynamicRealmObject>>>> circleMembers = new ArrayList<>();

                    for (int i = 0, size = circles.size(); i < size; i++) {
                        DynamicRealmObject circle = circles.get(i);

                        if (circle != null) {
                            RealmList<DynamicRealmObject> memberInfos = circle.f("circleMemberInfoList");
                            // The id is read as a long and narrowed to int. Values above
                            // Integer.MAX_VALUE would wrap.
                            final int circleId = (int) circle.b( "id");

                            List<Pair<CircleMember, DynamicRealmObject>> members = new ArrayList<>();

                            for (int j = 0, size1 = memberInfos.size(); j < size1; j++) {
                                DynamicRealmObject circleMemberInfo = memberInfos.get(j);

                                if (circleMemberInfo != null) {
                                    int memberId = (int) circleMemberInfo.b("memberId");
                                    String placeName = circleMemberInfo.d("placeName");
                                    long joinDate = circleMemberInfo.b("joinDate");
                                    // The linked member object is carried over unchanged; only the
                                    // info wrapper is rebuilt.
                                    DynamicRealmObject member = circleMemberInfo.e("member");

                                    CircleMember memberInfo = new CircleMember(circleId, memberId, placeName, joinDate);

                                    Pair<CircleMember, DynamicRealmObject> childPair = new Pair<>(memberInfo, member);
                                    members.add(childPair);
                                }
                            }

                            Pair<Integer, List<Pair<CircleMember, DynamicRealmObject>>> pair = new Pair<>(circleId, members);
                            circleMembers.add(pair);
                        }
                    }

                    // This runs only after every circle has been read, because the circle loop
                    // reads these rows through circleMemberInfoList.
                    if (oldMemberInfos != null) {
                        oldMemberInfos.a();
                    }

                    dum memberInfoSchema = schema.a("CircleMemberInfo");

                    // If the type is not in the schema, no id field is added, and the rebuild
                    // below still runs.
                    if (memberInfoSchema != null) {
                        memberInfoSchema.a("id", String.class)
                                .a("id")
                                .b("id");
                    }

                    for (int i = 0, size = circleMembers.size(); i < size; i++) {
                        Pair<Integer, List<Pair<CircleMember, DynamicRealmObject>>> pair = circleMembers.get(i);
                        int circleId = pair.first;
                        List<Pair<CircleMember, DynamicRealmObject>> members = pair.second;

                        // The circle is looked up again by its saved id. A circle that is no
                        // longer found is skipped, and its collected members are not written back.
                        DynamicRealmObject circle = realm.a("Circle")
                                .a("id", circleId)
                                .f();

                        if (circle != null) {
                            RealmList<DynamicRealmObject> updatedMembers = new RealmList<>();

                            for (int j = 0, size1 = members.size(); j < size1; j++) {
                                Pair<CircleMember, DynamicRealmObject> memberPair = members.get(j);
                                CircleMember memberInfo = memberPair.first;
                                DynamicRealmObject member = memberPair.second;

                                // The key comes from CircleMember, which was built with this
                                // circle's id. The same memberId in two circles is therefore
                                // passed with different circle ids.
                                DynamicRealmObject newMemberInfo = realm.a("CircleMemberInfo", memberInfo.getId());

                                newMemberInfo.a("memberId", memberInfo.getMemberId());
                                newMemberInfo.a("placeName", memberInfo.getPlaceName());
                                newMemberInfo.a("joinDate", memberInfo.getJoinDate());
                                newMemberInfo.a("member", member);

                                updatedMembers.add(newMemberInfo);
                            }

                            // The whole list is replaced in one call, keeping the original member
                            // order.
                            circle.a("circleMemberInfoList", updatedMembers);
                        }
                    }
                }
                oldVersion++;
            }

            if (oldVersion == 2) {
                // save Id field to LocationAddressModel

                {

                    // Same pattern as the step above: each owner's address values are copied out
                    // before the type gets its id field.
                    RealmResults<DynamicRealmObject> oldModels = realm.a("LocationAddressModel").e();
                    RealmResults<DynamicRealmObject> members = realm.a("Member").e();

                    // Each pair holds an owner (Member, LocationHistory or Place) and its copied
                    // address. Owners without an address model are left out.
                    RealmList<Pair<DynamicRealmObject, LocationAddressModel>> addressesInfo = new RealmList<>();

                    for (int i = 0, size = members.size(); i < size; i++) {
                        DynamicRealmObject member = members.get(i);

                        if (member != null) {
                            DynamicRealmObject addressModel = member.e("locationAddressModel");

                            if (addressModel != null) {

                                int id = (int) member.b("id");

                                // Each owner kind has its own key builder: memberKey takes an int
                                // id, while locationHistoryKey and placeKey take String ids.
                                LocationAddressModel data = new LocationAddressModel(LocationAddressModel.memberKey(id),
                                        addressModel.c("latitude"), addressModel.c("longitude"));
                                data.setAddress(addressModel.d("address"));
                                data.setData(addressModel.b("data"));
                                data.setAccuracy((int) addressModel.b("accuracy"));
                                data.setAddressInDefaultLocale(addressModel.a("isSuccessDefinedAddress"));
                                data.setAddressLocale(addressModel.d("addressLocale"));

                                Pair<DynamicRealmObject, LocationAddressModel> pair = new Pair<>(member, data);
                                addressesInfo.add(pair);
                            }
                        }
                    }

                    RealmResults<DynamicRealmObject> locationHistories = realm.a("LocationHistory").e();

                    for (int i = 0, size = locationHistories.size(); i < size; i++) {
                        DynamicRealmObject locationHistory = locationHistories.get(i);

                        if (locationHistory != null) {
                            DynamicRealmObject addressModel = locationHistory.e("locationAddressModel");

                            if (addressModel != null) {

                                String id = locationHistory.d("id");

                                LocationAddressModel data = new LocationAddressModel(LocationAddressModel.locationHistoryKey(id),
                                        addressModel.c("latitude"), addressModel.c("longitude"));
                                data.setAddress(addressModel.d("address"));
                                data.setData(addressModel.b("data"));
                                data.setAccuracy((int) addressModel.b("accuracy"));
                                data.setAddressInDefaultLocale(addressModel.a("isSuccessDefinedAddress"));
                                data.setAddressLocale(addressModel.d("addressLocale"));

                                Pair<DynamicRealmObject, LocationAddressModel> pair = new Pair<>(locationHistory, data);
                                addressesInfo.add(pair);
                            }
                        }
                    }

                    RealmResults<DynamicRealmObject> places = realm.a("Place").e();

                    for (int i = 0, size = places.size(); i < size; i++) {
                        DynamicRealmObject place = places.get(i);

                        if (place != null) {
                            DynamicRealmObject addressModel = place.e("locationAddressModel");

                            if (addressModel != null) {

                                String id = place.d("id");

                                LocationAddressModel data = new LocationAddressModel(LocationAddressModel.placeKey(id),
                                        addressModel.c("latitude"), addressModel.c("longitude"));
                                data.setAddress(addressModel.d("address"));
                                data.setData(addressModel.b("data"));
                                data.setAccuracy((int) addressModel.b("accuracy"));
                                data.setAddressInDefaultLocale(addressModel.a("isSuccessDefinedAddress"));
                                data.setAddressLocale(addressModel.d("addressLocale"));

                                Pair<DynamicRealmObject, LocationAddressModel> pair = new Pair<>(place, data);
                                addressesInfo.add(pair);
                            }
                        }
                    }

                    // This runs only after all three owner types have been read.
                    if (oldModels != null) {
                        oldModels.a();
                    }

                    dum memberInfoSchema = schema.a("LocationAddressModel");

                    if (memberInfoSchema != null) {
                        memberInfoSchema.a("id", String.class)
                                .a("id")
                                .b("id");
                    }

                    for (int i = 0, size = addressesInfo.size(); i < size; i++) {
                        Pair<DynamicRealmObject, LocationAddressModel> pair = addressesInfo.get(i);

                        // Null pairs and null owners are skipped.
                        if (pair != null) {
                            DynamicRealmObject parent = pair.first;

                            if (parent != null) {
                                LocationAddressModel data = pair.second;

                                // A new model is created under the key built earlier, then linked
                                // back to the same owner, replacing its previous link.
                                DynamicRealmObject addressModel = realm.a("LocationAddressModel", data.getId());
                                addressModel.a("latitude", data.getLatitude());
                                addressModel.a("longitude", data.getLongitude());
                                addressModel.a("address", data.getAddress());
                                addressModel.a("data", data.getData());
                                addressModel.a("accuracy", data.getAccuracy());
                                addressModel.a("isSuccessDefinedAddress", data.isAddressInDefaultLocale());
                                addressModel.a("addressLocale", data.getAddressLocale());

                                parent.a("locationAddressModel", addressModel);
                            }
                        }
                    }
                }
                oldVersion++;
            }

            // Example: migrating from 1 to 4 leaves oldVersion at 3 and throws "Migration missing
            // from v3 to v4". Migrating from 3 to 3 passes.
            if (oldVersion < newVersion) {
                throw new IllegalStateException(String.format("Migration missing from v%d to v%d",
                        oldVersion, newVersion));
            }
        }
    }
}
