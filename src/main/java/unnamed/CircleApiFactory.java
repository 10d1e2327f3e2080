/*
 * Dagger factory whose get() builds a new CircleApi around the CircleNetworkService supplied by
 * its provider at that call.
 */
package unnamed;

import com.fennetec.tracker.network.circle.CircleNetworkService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CircleApiFactory implements Factory {
  private final Provider<CircleNetworkService> circleNetworkServiceProvider;

  private CircleApiFactory(Provider<CircleNetworkService> circleNetworkServiceProvider) {
    this.circleNetworkServiceProvider = circleNetworkServiceProvider;
  }

  @Override
  public Object get() {
    return new CircleApi(circleNetworkServiceProvider.get());
  }

  public static CircleApiFactory create(Provider<CircleNetworkService> circleNetworkServiceProvider) {
    return new CircleApiFactory(circleNetworkServiceProvider);
  }
}
