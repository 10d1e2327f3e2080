/*
 * Realm repository for a single AppSettingsResponse2 row, cached in memory. The constructor caches
 * the first stored row, or saves and caches a fresh default one when the table is empty. save is
 * routed through saveProfile so that the cache follows each save. Key-based lookups and deletes
 * throw, and refresh clears the cache so that getProfile loads the row again.
 */
package unnamed;

import io.realm.Realm;

import javax.inject.Inject;

public final class UserProfileStore extends RealmRepository<AppSettingsResponse2> {
   private AppSettingsResponse2 profile;

   @Override
   public final AppSettingsResponse2 save(AppSettingsResponse2 entity) {
      return this.saveProfile((AppSettingsResponse2)entity);
   }

   @Inject
   UserProfileStore(Realm realm) {
      super(realm);
      this.initProfile();
   }

   public final AppSettingsResponse2 saveProfile(AppSettingsResponse2 newProfile) {
      // super.save is needed here, because this class's save calls saveProfile and would otherwise
      // recurse.
      AppSettingsResponse2 saved = (AppSettingsResponse2)super.save(newProfile);
      this.profile = saved;
      return saved;
   }

   @Override
   public final void deleteByKey(Object key) {
      // Deletion by key is blocked, and the message points callers to delete().
      throw new RuntimeException("Use delete()");
   }

   public final AppSettingsResponse2 getProfile() {
      if(this.profile == null) {
         this.initProfile();
      }

      return this.profile;
   }

   /**
    * Drops the cached profile, so the next getProfile reads the stored row again.
    */
   public final void refresh() {
      this.profile = null;
   }

   private void initProfile() {
      // With an empty table, a new default profile is saved and cached. With several rows, only
      // the first one findAll returns is used.
      if(this.count() == 0L) {
         this.saveProfile(new AppSettingsResponse2());
      } else {
         this.profile = (AppSettingsResponse2)this.findAll().get(0);
      }
   }

   @Override
   public final AppSettingsResponse2 findAndCopy(Object key) {
      throw new RuntimeException("Use getCopy()");
   }

   @Override
   public final AppSettingsResponse2 findByKey(Object key) {
      throw new RuntimeException("Use get()");
   }

   @Override
   public final String getPrimaryKey() {
      return "id";
   }
}
