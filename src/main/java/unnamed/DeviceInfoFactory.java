/*
 * Dagger factory that builds a DeviceInfo from a LanguageProvider provider and an App provider.
 * create only wraps the providers. Each get() call pulls one value from each provider and
 * constructs a new DeviceInfo, leaving any reuse of a single instance to the caller.
 */
package unnamed;

import com.fennetec.tracker.App;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DeviceInfoFactory implements Factory {
   private final Provider<LanguageProvider> preferencesProvider;
   private final Provider<App> appProvider;

   private DeviceInfoFactory(Provider<LanguageProvider> preferencesProvider, Provider<App> appProvider) {
      this.preferencesProvider = preferencesProvider;
      this.appProvider = appProvider;
   }

   public static DeviceInfoFactory create(Provider<LanguageProvider> preferencesProvider, Provider<App> appProvider) {
      return new DeviceInfoFactory(preferencesProvider, appProvider);
   }

   @Override
   public final Object get() {
      Provider<LanguageProvider> preferences = this.preferencesProvider;
      Provider<App> app = this.appProvider;
      return new DeviceInfo(preferences.get(), app.get());
   }
}
