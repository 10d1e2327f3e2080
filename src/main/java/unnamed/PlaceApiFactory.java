/*
 * Dagger factory creating a new PlaceApi on every get() call from the PlaceNetworkService returned
 * by its provider.
 */
package unnamed;

import com.fennetec.tracker.network.place.PlaceNetworkService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PlaceApiFactory implements Factory {
  private final Provider<PlaceNetworkService> placeNetworkServiceProvider;

  private PlaceApiFactory(Provider<PlaceNetworkService> placeNetworkServiceProvider) {
    this.placeNetworkServiceProvider = placeNetworkServiceProvider;
  }

  @Override
  public Object get() {
    return new PlaceApi(placeNetworkServiceProvider.get());
  }

  public static PlaceApiFactory create(Provider<PlaceNetworkService> placeNetworkServiceProvider) {
    return new PlaceApiFactory(placeNetworkServiceProvider);
  }
}
