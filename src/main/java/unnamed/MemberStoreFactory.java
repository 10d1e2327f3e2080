/*
 * Dependency-injection factory for MemberStore. Each get() pulls one value from each of six
 * providers (app, selected-circle manager, link state store, area store, session and Realm) and
 * passes them to the injected constructor in that order, and newInstance does the same with values
 * already in hand. The MemberStore constructor refreshes the manager the first time it sees it, so
 * building a store here can run that refresh.
 */
package unnamed;

import io.realm.Realm;

import com.fennetec.tracker.App;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MemberStoreFactory implements Factory {
   private final Provider<App> appProvider;
   private final Provider<SelectedCircleManager> syncProvider;
   private final Provider<RoomStateRepository> linkerProvider;
   private final Provider<AreaStore> areaStoreProvider;
   /**
    * Supplies the session whose own id becomes the store's local member id.
    */
   private final Provider<UserSession> settingsProvider;
   private final Provider<Realm> databaseProvider;

   private MemberStoreFactory(Provider<App> appProvider, Provider<SelectedCircleManager> syncProvider, Provider<RoomStateRepository> linkerProvider, Provider<AreaStore> areaStoreProvider, Provider<UserSession> settingsProvider, Provider<Realm> databaseProvider) {
      this.appProvider = appProvider;
      this.syncProvider = syncProvider;
      this.linkerProvider = linkerProvider;
      this.areaStoreProvider = areaStoreProvider;
      this.settingsProvider = settingsProvider;
      this.databaseProvider = databaseProvider;
   }

   public static MemberStoreFactory create(Provider<App> appProvider, Provider<SelectedCircleManager> syncProvider, Provider<RoomStateRepository> linkerProvider, Provider<AreaStore> areaStoreProvider, Provider<UserSession> settingsProvider, Provider<Realm> databaseProvider) {
      return new MemberStoreFactory(appProvider, syncProvider, linkerProvider, areaStoreProvider, settingsProvider, databaseProvider);
   }

   public static MemberStore newInstance(App app, SelectedCircleManager manager, RoomStateRepository linker, AreaStore areaStore, UserSession session, Realm realm) {
      return new MemberStore(app, manager, linker, areaStore, session, realm);
   }

   @Override
   public final Object get() {
      // Each provider is read once per get(), in constructor-argument order.
      App app = this.appProvider.get();
      SelectedCircleManager manager = this.syncProvider.get();
      RoomStateRepository linker = this.linkerProvider.get();
      AreaStore areaStore = this.areaStoreProvider.get();
      UserSession session = this.settingsProvider.get();
      Realm realm = this.databaseProvider.get();
      MemberStore store = new MemberStore(app, manager, linker, areaStore, session, realm);
      return store;
   }
}
