/*
 * Dagger factory that builds a new AnalyticsRepository on every get(), using whatever
 * AnalyticsNetworkService its provider returns at that moment. The constructor is private, so
 * create is the only entry point.
 */
package unnamed;

import com.fennetec.tracker.network.analytics.AnalyticsNetworkService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AnalyticsRepositoryFactory implements Factory {
  private final Provider<AnalyticsNetworkService> serviceProvider;

  private AnalyticsRepositoryFactory(Provider<AnalyticsNetworkService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public final Object get() {
    return new AnalyticsRepository(serviceProvider.get());
  }

  public static AnalyticsRepositoryFactory create(
      Provider<AnalyticsNetworkService> serviceProvider) {
    return new AnalyticsRepositoryFactory(serviceProvider);
  }

}
