/*
 * Dagger factory that builds an AppInitializer from a navigator provider. Each get call asks the
 * provider again and creates a new initializer.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppInitializerFactory implements Factory {
  private final Provider<ActivityNavigator> appSetupProvider;

  private AppInitializerFactory(Provider<ActivityNavigator> appSetupProvider) {
    this.appSetupProvider = appSetupProvider;
  }

  @Override public Object get() {
    return new AppInitializer(appSetupProvider.get());
  }

  public static AppInitializerFactory create(Provider<ActivityNavigator> appSetupProvider) {
    return new AppInitializerFactory(appSetupProvider);
  }
}
