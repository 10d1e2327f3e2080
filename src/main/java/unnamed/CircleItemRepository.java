/*
 * Builds a circle's member-settings list from realm records, overlays each entry with values kept
 * in the CircleStore, and returns unmanaged copies sorted by member name. The repository owns the
 * store, so closing one closes both.
 */
package unnamed;

import io.realm.Realm;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public final class CircleItemRepository extends RealmRepository<MemberSettings> {
  public final CircleStore store;

  @Inject public CircleItemRepository(CircleStore store, Realm realm) {
    super(realm);
    this.store = store;
  }

  @Override public final void close() {
    super.close();
    // Runs after the base close, which disposes the subscriptions and closes the realm, so the
    // store is released last.
    store.close();
  }

  public final List<MemberSettings> findByCircleId(int circleId) {
    List<LocalMemberSettings> locals = store.getByCircleId(circleId);
    // The records are copied out of the realm, so the setters below change only the returned
    // objects and not the stored records.
    List<MemberSettings> list =
        toUnmanagedList(query().equalTo("circleId", Integer.valueOf(circleId)).findAll());

    if (!locals.isEmpty()) {
      MemberSettings remember;
      int size, size2, o, p;
      LocalMemberSettings localSetting;
      String id;
      for (size = locals.size(), o = 0; o < size; o++) {
        localSetting = locals.get(o);
        id = localSetting.getId();

        remember = null;
        for (size2 = list.size(), p = 0; p < size2; p++) {
          MemberSettings member = list.get(p);
          // The first match by id wins, and a local setting with no realm record is ignored. For
          // example, locals a and c against records a and b update only a.
          if (id.equals(member.getId())) {
            remember = member;
            break;
          }
        }

        if (remember != null) {
          remember.setBatteryAlertEnabled(localSetting.isBatteryAlertOn());
          remember.setSpeedLimit(localSetting.getSpeedLimit());
        }
      }
    }
    // now finally sort them
    Collections.sort(list,
        (MemberSettings settings1, MemberSettings settings2) -> compareNames(settings1, settings2));
    return list;
  }

  private static int compareNames(MemberSettings settings1, MemberSettings settings2) {
    return Strings.compare(settings1.getMemberName(), settings2.getMemberName());
  }

  @Override public final String getPrimaryKey() {
    return "id";
  }
}
