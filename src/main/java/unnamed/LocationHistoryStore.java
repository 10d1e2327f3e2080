/*
 * Realm repository for LocationHistory rows keyed on "id", answering per-member questions about
 * time windows. hasLocationHistory and getLocationHistory share one query for rows that overlap a
 * window, ordered by start ascending. getPreviousTimestamp reads the start of the second-latest
 * row.
 */
package unnamed;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class LocationHistoryStore extends RealmRepository<LocationHistory> {
   @Inject
   LocationHistoryStore(Realm realm) {
      super(realm);
   }

   public final boolean hasLocationHistory(int memberId, long from, long to) {
      RealmResults results = this.queryLocationHistory(memberId, from, to);
      boolean found;
      if(results != null && !results.isEmpty()) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }

   public final List getLocationHistory(int memberId, long from, long to) {
      RealmResults results = this.queryLocationHistory(memberId, from, to);
      // With no match, a new empty ArrayList is returned instead of null.
      return results != null && !results.isEmpty()?this.toUnmanagedList(results):new ArrayList();
   }

   private RealmResults queryLocationHistory(int memberId, long from, long to) {
      // Matches the member's rows whose from lies in [from, to], whose to lies in [from, to], or
      // that start before the window and end at or after it. For a 100–200 window, a 150–300 row
      // matches the first branch and a 50–250 row matches the third.
      return this.query().equalTo("memberId", Integer.valueOf(memberId)).beginGroup().greaterThanOrEqualTo("from", from).lessThanOrEqualTo("from", to).or().greaterThanOrEqualTo("to", from).lessThanOrEqualTo("to", to).or().lessThan("from", from).greaterThanOrEqualTo("to", to).endGroup().sort("from", Sort.ASCENDING).findAll();
   }

   public final long getPreviousTimestamp(int memberId) {
      List histories = this.query().equalTo("memberId", Integer.valueOf(memberId)).sort("from", Sort.ASCENDING).findAll();
      // With fewer than two rows the result is 0. Otherwise it is the start of the second-to-last
      // row by start time: starts 10, 20 and 30 give 20.
      if(histories.size() < 2) {
         return 0L;
      } else {
         return ((LocationHistory)histories.get(histories.size() - 2)).getFrom();
      }
   }

   @Override
   public final String getPrimaryKey() {
      return "id";
   }
}
