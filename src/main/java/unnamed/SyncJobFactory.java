/*
 * Dagger factory whose get() builds ChatClient instances. It stores five providers when created.
 * On each get() it pulls one value from each provider and passes them to the ChatClient
 * constructor in this order: App, CircleSelectionPreferences, UserSession, StringResolver,
 * ApiConfig.
 */
package unnamed;

import com.fennetec.tracker.App;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SyncJobFactory implements Factory {
   private final Provider<App> appProvider;
   private final Provider<CircleSelectionPreferences> apiProvider;
   private final Provider<UserSession> storeProvider;
   private final Provider<StringResolver> cacheProvider;
   private final Provider<ApiConfig> settingsProvider;

   private SyncJobFactory(Provider<App> appProvider, Provider<CircleSelectionPreferences> apiProvider, Provider<UserSession> storeProvider, Provider<StringResolver> cacheProvider, Provider<ApiConfig> settingsProvider) {
      this.appProvider = appProvider;
      this.apiProvider = apiProvider;
      this.storeProvider = storeProvider;
      this.cacheProvider = cacheProvider;
      this.settingsProvider = settingsProvider;
   }

   /**
    * Stores the providers without calling them; their values are fetched only in get().
    */
   public static SyncJobFactory create(Provider<App> appProvider, Provider<CircleSelectionPreferences> apiProvider, Provider<UserSession> storeProvider, Provider<StringResolver> cacheProvider, Provider<ApiConfig> settingsProvider) {
      return new SyncJobFactory(appProvider, apiProvider, storeProvider, cacheProvider, settingsProvider);
   }

   @Override
   public final Object get() {
      Provider<App> app = this.appProvider;
      Provider<CircleSelectionPreferences> api = this.apiProvider;
      Provider<UserSession> store = this.storeProvider;
      Provider<StringResolver> cache = this.cacheProvider;
      Provider<ApiConfig> settings = this.settingsProvider;
      // Every call constructs a new ChatClient.
      return new ChatClient(app.get(), api.get(), store.get(), cache.get(), settings.get());
   }
}
