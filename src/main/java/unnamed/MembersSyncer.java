/*
 * Fetches app settings, circles and all member settings in parallel, stores them locally, and
 * reports the outcome through SyncCallback. syncAll zips the three remote streams, so
 * combineResults runs only after each has emitted. combineResults saves the circles pair's second
 * list into memberSettingsCache before applyMemberSettings looks members up there, so that order
 * must be kept. Results and errors are delivered on the Android main thread.
 */
package unnamed;

import android.util.Pair;
import android.util.SparseArray;

import com.fennetec.tracker.App;

import java.util.List;

import javax.inject.Inject;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MembersSyncer {
   private final App app;
   private final CircleApi settingsRepository;
   private final MemberStore circlesStore;
   private final SettingsApi membersStore;
   private final UserRepository memberSettingsStore;
   private final CircleItemRepository userStore;
   private final AreaStore memberSettingsCache;
   private final UserProfileStore settingsStore;
   private final CircleSelectionPreferences permissionsChecker;

   @Inject
   MembersSyncer(App app, CircleApi settingsRepository, MemberStore circlesStore, SettingsApi membersStore, UserRepository memberSettingsStore, CircleItemRepository userStore, AreaStore memberSettingsCache, UserProfileStore settingsStore, CircleSelectionPreferences permissionsChecker) {
      this.app = app;
      this.settingsRepository = settingsRepository;
      this.circlesStore = circlesStore;
      this.membersStore = membersStore;
      this.memberSettingsStore = memberSettingsStore;
      this.userStore = userStore;
      this.memberSettingsCache = memberSettingsCache;
      this.settingsStore = settingsStore;
      this.permissionsChecker = permissionsChecker;
   }

   /**
    * If any of the three sources fails, zip ends in onSyncError and combineResults does not run.
    */
   public final void syncAll(SyncCallback callback) {
      Observable circlesMembers = this.settingsRepository.getCircles().map(CircleListResponse::getCirclesAndFriends).map(Circle2::fromResponses);
      // Each response entry becomes a MemberSettings, and all are collected into one list, so this
      // stream emits once.
      Observable memberSettings = this.memberSettingsStore.getAllMemberSettings().map(MemberSettingListResponse::getMemberSettings).flatMapIterable(list -> toIterable(list)).map(MemberSettings::new).toList().toObservable();
      Observable.zip(this.membersStore.getAppSettings().map(AppSettingsResponse2::new), circlesMembers, memberSettings, (settings, pair, settingsList) -> this.combineResults((AppSettingsResponse2) settings, (Pair) pair, (List) settingsList)).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> onSyncSuccess(callback, (ApiResponse) result), error -> this.onSyncError(callback, (Throwable) error));
   }

   /**
    * Runs on the thread of whichever source emits last, before observeOn moves delivery to the
    * main thread. Writes go in this order: members cache, circles, member settings, profile, then
    * the one-time synced flag.
    */
   private ApiResponse combineResults(AppSettingsResponse2 settings, Pair pair, List settingsList) throws Exception {
      new StringBuilder("with params: circlesMembersPair = [").append(pair).append(']');
      this.memberSettingsCache.saveAll((List) pair.second);
      this.circlesStore.replaceAll((List) pair.first);
      this.applyMemberSettings(settingsList);
      new StringBuilder("with params: appSettingsResponse = [").append(settings).append(']');
      this.settingsStore.saveProfile(settings);
      if (!this.permissionsChecker.isSynced()) {
         this.permissionsChecker.setSynced();
      }

      return ApiResponse.INSTANCE;
   }

   /**
    * Reports true no matter what the result value is.
    */
   private static void onSyncSuccess(SyncCallback callback, ApiResponse result) throws Exception {
      callback.onLoadedResult(true);
   }

   /**
    * Errors that ErrorReporter.shouldReport accepts are reported and the callback is not called; any other error
    * reports false. Anything thrown here is swallowed.
    */
   private void onSyncError(SyncCallback callback, Throwable error) throws Exception {
      try {
         if (ErrorReporter.shouldReport(error)) {
            ErrorReporter.report(this.app);
         } else {
            callback.onLoadedResult(false);
         }
      } catch (Throwable ignored) {
      }

   }

   /**
    * Links each settings entry to its member from memberSettingsCache, keeping found members by
    * user id so repeated ids skip the store. For example, two entries for user 7 cause one
    * findByKey call. Ids with no cached member are looked up again each time, and those entries
    * keep their member unchanged. Every entry, linked or not, is then passed to replaceAll.
    */
   private void applyMemberSettings(List<MemberSettings> memberSettingsList) {
      new StringBuilder("with params: memberSettingsList = [").append(memberSettingsList).append(']');
      SparseArray members = new SparseArray<>();
      int size = memberSettingsList.size();

      for (int i = 0; i < size; ++i) {
         MemberSettings settings = memberSettingsList.get(i);
         int userId = settings.getUserId();
         Member member = (Member) members.get(userId);
         if (member != null) {
            settings.setMember(member);
         } else {
            Member cached = this.memberSettingsCache.findByKey(Integer.valueOf(userId));
            if (cached != null) {
               members.put(userId, cached);
               settings.setMember(cached);
            }
         }
      }

      this.userStore.replaceAll(memberSettingsList);
   }

   /**
    * Identity conversion, so flatMapIterable can emit the list's elements one by one.
    */
   private static Iterable<MemberSettingsResponse> toIterable(List<MemberSettingsResponse> list) throws Exception {
      return list;
   }

   /**
    * success is true after a completed sync and false for errors that are not reported.
    */
   public interface SyncCallback {
      void onLoadedResult(boolean success);
   }
}
