/*
 * Keeps places in Realm and, before any save, attaches Member records from an AreaStore to each
 * place's member settings. replaceForCircle swaps a circle's whole set of places, first carrying
 * stored default-locale addresses over to incoming places at the same coordinates. Closing the
 * repository also closes the AreaStore.
 */
package unnamed;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import android.util.SparseArray;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class PlaceRepository extends RealmRepository<Place> {
  private final AreaStore iconRepository;

  @Inject PlaceRepository(Realm realm, AreaStore iconRepository) {
    super(realm);
    this.iconRepository = iconRepository;
  }

  @Override public final void close() {
    super.close();
    iconRepository.close();
  }

  @Override public final Place save(Place place) {
    attachIcons(place.getPlaceMemberSettingsList());
    return super.save(place);
  }

  @Override public final List<Place> saveAll(List<Place> places) {
    for (Place place : places) {
      attachIcons(place.getPlaceMemberSettingsList());
    }
    return super.saveAll(places);
  }

  public final List<Place> getByCircleId(int circleId) {
    RealmResults<Place> results = queryByCircleId(circleId);
    if (results != null && !results.isEmpty()) {
      // Returns unmanaged copies sorted by title, or a new empty list when nothing matches.
      return toUnmanagedList(results);
    }
    return new ArrayList<>();
  }

  public final RealmResults<Place> queryByCircleId(int circleId) {
    return query().equalTo("circleId", Integer.valueOf(circleId)).sort("title", Sort.ASCENDING).findAll();
  }

  public final void replaceForCircle(int circleId, List<Place> places) {
    int size = places.size();
    Place place;
    Place managedPlace;
    LocationAddressModel model;

    for (int i = 0; i < size; i++) {
      place = places.get(i);
      model = place.getLocationAddressModel();
      if (model != null) {
        final LatLng latLng = model.toLatLng();
        managedPlace = findByKey(place.getId());

        // Only a stored place with the same id and an address qualifies. A stored default-locale
        // address at the same LatLng is copied onto the incoming model, while a place that has
        // moved keeps its incoming address.
        if (managedPlace != null && managedPlace.getLocationAddressModel() != null) {
          LocationAddressModel managedAddressModel = managedPlace.getLocationAddressModel();
          // right now the address is in default locale and it's the same location
          if (managedAddressModel.isAddressInDefaultLocale()
              && managedAddressModel.toLatLng().equals(latLng)) {
            // reuse the stored address
            model.setAddressWithDefaultLocale(managedAddressModel.getAddress());
          }
        }
      }
    }

    // All stored places of the circle are removed, including those whose ids appear in the new
    // list, before saveAll writes the list.
    RealmResults<Place> results = query().equalTo("circleId", Integer.valueOf(circleId)).findAll();
    if (results != null && !results.isEmpty()) {
      // delete them
      boolean wasInTransaction = isInTransaction();

      if (!wasInTransaction) {
        beginTransaction();
      }
      results.deleteAllFromRealm();
      if (!wasInTransaction) {
        commitTransaction();
      }
    }

    // This goes through this class's saveAll, so icons are attached. The save uses its own
    // transaction unless the caller already holds one.
    saveAll(places);
  }

  private void attachIcons(List<PlaceMemberSettings> settings) {
    // Members found during this call are cached by user id, so each found member is fetched from
    // the AreaStore once per call. Settings whose user is not found keep their current member.
    SparseArray<Member> members = new SparseArray<>();
    Member member;
    PlaceMemberSettings memberSettings;

    int size = settings.size();
    for (int i = 0; i < size; i++) {
      memberSettings = settings.get(i);
      int userId = memberSettings.getUserId();
      member = members.get(userId);
      if (member != null) {
        memberSettings.setMember(member);
      } else {
        Member memberIcon = iconRepository.findByKey(Integer.valueOf(userId));
        if (memberIcon != null) {
          // cache it
          members.put(userId, memberIcon);
          memberSettings.setMember(memberIcon);
        }
      }
    }
  }

  @Override public final String getPrimaryKey() {
    return "id";
  }
}
