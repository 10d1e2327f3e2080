/*
 * Dagger factory whose get() builds a new SettingsApi around the SettingsNetworkService supplied
 * by its provider at that call.
 */
package unnamed;

import com.fennetec.tracker.network.settings.SettingsNetworkService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SettingsApiFactory implements Factory {
  private final Provider<SettingsNetworkService> settingsNetworkServiceProvider;

  private SettingsApiFactory(Provider<SettingsNetworkService> settingsNetworkServiceProvider) {
    this.settingsNetworkServiceProvider = settingsNetworkServiceProvider;
  }

  @Override
  public Object get() {
    return new SettingsApi(settingsNetworkServiceProvider.get());
  }

  public static SettingsApiFactory create(Provider<SettingsNetworkService> settingsNetworkServiceProvider) {
    return new SettingsApiFactory(settingsNetworkServiceProvider);
  }
}
