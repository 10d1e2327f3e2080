/*
 * Dagger factory for MembersSyncer that holds one provider per constructor argument. create
 * forwards to the private constructor. Each get() pulls a fresh value from every provider and
 * constructs a new MembersSyncer.
 */
package unnamed;

import com.fennetec.tracker.App;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MembersSyncerFactory implements Factory {
   /**
    * Fields are held in the same order as the MembersSyncer constructor arguments they feed.
    */
   private final Provider<App> appProvider;
   private final Provider<CircleApi> settingsRepositoryProvider;
   private final Provider<MemberStore> circlesStoreProvider;
   private final Provider<SettingsApi> membersStoreProvider;
   private final Provider<UserRepository> userStoreProvider;
   private final Provider<CircleItemRepository> memberSettingsCacheProvider;
   private final Provider<AreaStore> settingsStoreProvider;
   private final Provider<UserProfileStore> permissionsCheckerProvider;
   private final Provider<CircleSelectionPreferences> memberSettingsStoreProvider;

   private MembersSyncerFactory(Provider<App> appProvider, Provider<CircleApi> settingsRepositoryProvider, Provider<MemberStore> circlesStoreProvider, Provider<SettingsApi> membersStoreProvider, Provider<UserRepository> userStoreProvider, Provider<CircleItemRepository> memberSettingsCacheProvider, Provider<AreaStore> settingsStoreProvider, Provider<UserProfileStore> permissionsCheckerProvider, Provider<CircleSelectionPreferences> memberSettingsStoreProvider) {
      this.appProvider = appProvider;
      this.settingsRepositoryProvider = settingsRepositoryProvider;
      this.circlesStoreProvider = circlesStoreProvider;
      this.membersStoreProvider = membersStoreProvider;
      this.userStoreProvider = userStoreProvider;
      this.memberSettingsCacheProvider = memberSettingsCacheProvider;
      this.settingsStoreProvider = settingsStoreProvider;
      this.permissionsCheckerProvider = permissionsCheckerProvider;
      this.memberSettingsStoreProvider = memberSettingsStoreProvider;
   }

   /**
    * The only public way to build the factory; the providers are stored, not called, until get().
    */
   public static MembersSyncerFactory create(Provider<App> appProvider, Provider<CircleApi> settingsRepositoryProvider, Provider<MemberStore> circlesStoreProvider, Provider<SettingsApi> membersStoreProvider, Provider<UserRepository> userStoreProvider, Provider<CircleItemRepository> memberSettingsCacheProvider, Provider<AreaStore> settingsStoreProvider, Provider<UserProfileStore> permissionsCheckerProvider, Provider<CircleSelectionPreferences> memberSettingsStoreProvider) {
      return new MembersSyncerFactory(appProvider, settingsRepositoryProvider, circlesStoreProvider, membersStoreProvider, userStoreProvider, memberSettingsCacheProvider, settingsStoreProvider, permissionsCheckerProvider, memberSettingsStoreProvider);
   }

   @Override
   public final Object get() {
      Provider<App> app = this.appProvider;
      Provider<CircleApi> settingsRepository = this.settingsRepositoryProvider;
      Provider<MemberStore> circlesStore = this.circlesStoreProvider;
      Provider<SettingsApi> membersStore = this.membersStoreProvider;
      Provider<UserRepository> userStore = this.userStoreProvider;
      Provider<CircleItemRepository> memberSettingsCache = this.memberSettingsCacheProvider;
      Provider<AreaStore> settingsStore = this.settingsStoreProvider;
      Provider<UserProfileStore> permissionsChecker = this.permissionsCheckerProvider;
      Provider<CircleSelectionPreferences> memberSettingsStore = this.memberSettingsStoreProvider;
      // Arguments reach MembersSyncer by position, so each provider's type, not its field name,
      // decides where it lands. For example, the UserRepository from userStoreProvider fills the
      // memberSettingsStore parameter, and the CircleSelectionPreferences from
      // memberSettingsStoreProvider fills permissionsChecker. Any reordering must keep the types
      // lined up with the constructor.
      return new MembersSyncer(app.get(), settingsRepository.get(), circlesStore.get(), membersStore.get(), userStore.get(), memberSettingsCache.get(), settingsStore.get(), permissionsChecker.get(), memberSettingsStore.get());
   }
}
