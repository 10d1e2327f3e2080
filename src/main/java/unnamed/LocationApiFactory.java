/*
 * Dagger factory that, on each get() call, creates a new LocationApi from the
 * LocationNetworkService obtained through its provider.
 */
package unnamed;

import com.fennetec.tracker.network.location.LocationNetworkService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LocationApiFactory implements Factory {
  private final Provider<LocationNetworkService> locationNetworkServiceProvider;

  private LocationApiFactory(Provider<LocationNetworkService> locationNetworkServiceProvider) {
    this.locationNetworkServiceProvider = locationNetworkServiceProvider;
  }

  @Override
  public Object get() {
    return new LocationApi(locationNetworkServiceProvider.get());
  }

  public static LocationApiFactory create(Provider<LocationNetworkService> locationNetworkServiceProvider) {
    return new LocationApiFactory(locationNetworkServiceProvider);
  }
}
