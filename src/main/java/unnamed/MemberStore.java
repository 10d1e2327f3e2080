/*
 * Realm repository for Circle2 rows keyed on circleId. Before saving, it fills each circle's
 * member list from AreaStore, drops members that cannot be resolved, and assigns members and a
 * private companion to each link, then sends a circle-changes broadcast. It also drives the shared
 * SelectedCircleManager: the injected constructor triggers its first refresh, onDataChanged
 * refreshes it when nothing is selected, and selectMember switches the selection. create builds an
 * instance with no manager, link store or area store and a local member id of -1.
 */
package unnamed;

import io.realm.Realm;
import io.realm.RealmList;

import android.content.Context;
import android.text.TextUtils;

import com.fennetec.tracker.App;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class MemberStore extends RealmRepository<Circle2> {
   /**
    * Shared selected-circle manager. Its selected, initialized and preferences fields are read and
    * written directly from this class.
    */
   public final SelectedCircleManager inviteSync;
   private final RoomStateRepository linker;
   private final AreaStore areaStore;
   /**
    * Own user id from the session, which the code never sets as a link's companion.
    */
   private final int localMemberId;
   private final Context context;

   public static MemberStore create(Realm realm, Context context) {
      return new MemberStore(realm, context);
   }

   private MemberStore(Realm realm, Context context) {
      super(realm, (byte)0);
      this.inviteSync = null;
      this.linker = null;
      this.areaStore = null;
      this.localMemberId = -1;
      this.context = context;
   }

   @Inject
   MemberStore(App app, SelectedCircleManager inviteSync, RoomStateRepository linker, AreaStore areaStore, UserSession session, Realm realm) {
      super(realm);
      this.inviteSync = inviteSync;
      this.linker = linker;
      this.areaStore = areaStore;
      this.localMemberId = session.getOwnId();
      this.context = app;
      // The initialized flag makes only the first store built on a given manager run its refresh,
      // and later stores reuse the manager's state.
      SelectedCircleManager manager = this.inviteSync;
      if(!manager.initialized) {
         manager.initialized = true;
         manager.refresh(this);
      }

   }

   @Override
   public final void onDataChanged() {
      SelectedCircleManager manager = this.inviteSync;
      // Acts only when no circle is selected: a selection that was never stored is marked cleared,
      // then the manager refreshes.
      if(manager.selected == null) {
         if(!manager.preferences.hasSelectedCircle()) {
            manager.preferences.clearSelectedCircle();
         }

         manager.refresh(this);
      }

   }

   @Override
   public final Circle2 save(Circle2 circle) {
      // filterItems runs first, so collectLinksOf matches only members that have a resolved Member
      // and never adds a null to a link's list.
      this.filterItems(circle);
      this.collectLinksOf(circle);
      Circle2 saved = super.save(circle);
      // The broadcast goes out only after the base save has returned.
      AppBroadcasts.sendCircleChangesBroadcast(this.context);
      return saved;
   }

   @Override
   public final List<Circle2> saveAll(List<Circle2> circles) {
      // The returned lists are ignored here, since these calls matter for the in-place changes
      // they make to each circle.
      this.collectItems(circles);
      this.collectLinks(circles);
      List<Circle2> saved = super.saveAll(circles);
      AppBroadcasts.sendCircleChangesBroadcast(this.context);
      return saved;
   }

   @Override
   public final synchronized List<Circle2> replaceAll(List<Circle2> circles) {
      this.collectItems(circles);
      // The links are collected from the circles before they are replaced, and are handed to the
      // link store's replaceAll afterwards.
      List<Link> links = this.collectLinks(circles);
      List<Circle2> saved = super.replaceAll(circles);
      this.linker.replaceAll(links);
      AppBroadcasts.sendCircleChangesBroadcast(this.context);
      return saved;
   }

   @Override
   public final void close() {
      super.close();
   }

   public final Circle2 getCurrentCircle() throws Exception {
      // Delegates to the manager, which may throw.
      return this.inviteSync.getSelectedCircle(this);
   }

   public final void selectMember(int circleId) {
      SelectedCircleManager manager = this.inviteSync;
      // Does nothing when this circle is already selected. Otherwise it stores the id in
      // preferences and has the manager reselect from them with reason CHANGED.
      if(manager.selected == null || manager.selected.getCircleId() != circleId) {
         manager.preferences.setSelectedCircleId(circleId);
         manager.selectFromPreferences(SelectedCircleManager.ChangeReason.CHANGED, this);
      }

   }

   public final Circle2 findByInviteCode(String code) {
      // A null or empty code, or one shorter than six characters, finds nothing.
      if(TextUtils.isEmpty(code)) {
         return null;
      } else if(code.length() < 6) {
         return null;
      } else {
         // stored invite codes are grouped as XX-XX-XX
         if(!code.contains("-")) {
            // Only the first six characters are used, so "abc123xyz" becomes "ab-c1-23". A code
            // that already contains a dash is queried as given.
            StringBuilder builder = new StringBuilder();
            builder.append(code.substring(0, 2));
            builder.append("-");
            builder.append(code.substring(2, 4));
            builder.append("-");
            builder.append(code.substring(4, 6));
            code = builder.toString();
         }

         return this.query().equalTo("inviteCode", code).findFirst();
      }
   }

   public final boolean containsMember(int circleId, int memberId) {
      // Returns false when the circle is not stored, and otherwise reports whether its member list
      // has an entry with that memberId.
      Circle2 circle = this.findByKey(Integer.valueOf(circleId));
      if(circle == null) {
         return false;
      } else {
         return circle.getMembers().where().equalTo("memberId", Integer.valueOf(memberId)).count() > 0L;
      }
   }

   private List<CircleMember> collectItems(List<Circle2> circles) {
      List<CircleMember> items = new ArrayList<>();

      for(Circle2 circle : circles) {
         items.addAll(this.filterItems(circle));
      }

      return items;
   }

   /**
    * Edits the circle's member list in place and returns that same list. Null entries, and members
    * whose Member is still null after resolveItem, are removed. After each removal, i and size
    * step back so that the element shifted into slot i is checked next.
    */
   private List<CircleMember> filterItems(Circle2 circle) {
      List members = circle.getMembers();
      int size = members.size();

      for(int i = 0; i < size; i++) {
         CircleMember member = (CircleMember)members.get(i);
         if(member == null) {
            members.remove(i);
            i--;
            size--;
         } else {
            this.resolveItem(member);
            if(member.getMember() == null) {
               members.remove(member);
               i--;
               size--;
            }
         }
      }

      return members;
   }

   private void resolveItem(CircleMember circleMember) {
      int memberId = circleMember.getMemberId();
      // A member with no stored Member is left as it is. Otherwise a missing Member is replaced by
      // the stored one, and an existing Member only receives the stored location address model.
      Member stored = this.areaStore.findByKey(Integer.valueOf(memberId));
      if(stored != null) {
         Member current = circleMember.getMember();
         if(current == null) {
            circleMember.setMember(stored);
         } else {
            current.setLocationAddressModel(stored.getLocationAddressModel());
         }
      }

   }

   private List<Link> collectLinks(List<Circle2> circles) {
      List<Link> links = new ArrayList<>();

      for(Circle2 circle : circles) {
         links.addAll(this.collectLinksOf(circle));
      }

      return links;
   }

   private List<Link> collectLinksOf(Circle2 circle) {
      // The room bot's room is appended to the circle's own room list, so it is matched and
      // returned like the other rooms.
      RealmList links = circle.getRooms();
      List members = circle.getMembers();
      RoomBot roomBot = circle.getRoomBot();
      if(roomBot != null) {
         links.add(roomBot.getRoom());
      }

      for(Link link : (RealmList<Link>)links) {
         List<Member> linkMembers = new ArrayList<>();
         List<Integer> memberIds = link.userIdList;
         Member companion = null;
         // Links with no user ids keep their current members and companion.
         if(memberIds != null && !memberIds.isEmpty()) {
            // linkMembers follows the order of userIdList, and ids with no matching circle member
            // are skipped.
            for(Integer memberId : memberIds) {
               for(CircleMember circleMember : (List<CircleMember>)members) {
                  int id = circleMember.getMemberId();
                  if(id == memberId.intValue()) {
                     Member member = circleMember.getMember();
                     linkMembers.add(member);
                     // The companion is the last matched member other than the local one, and is
                     // set only on one-to-one (not public) links whose type is not 3.
                     if(!link.isPublic() && link.getType() != 3 && id != this.localMemberId) {
                        companion = member;
                     }
                     break;
                  }
               }
            }

            link.replaceMembers(linkMembers);
            link.setPrivateCompanionMember(companion);
         }
      }

      // The link store copies its existing states onto these links before they are returned.
      this.linker.copyExistingStates(links);
      return links;
   }

   @Override
   public final String getPrimaryKey() {
      return "circleId";
   }

   @Override
   public final boolean isListening() {
      return true;
   }
}
