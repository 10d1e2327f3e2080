/*
 * Dagger factory that supplies an AnalyticsNetworkService. On each get() it takes a
 * RetrofitProvider and an AccessTokenInterceptor from its two providers and asks the
 * RetrofitProvider to create the service with that interceptor. The constructor is private, so the
 * static create method is the only way to obtain the factory.
 */
package unnamed;

import com.fennetec.tracker.network.analytics.AnalyticsNetworkService;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsNetworkServiceFactory implements Factory {
  private final Provider<RetrofitProvider> retrofitProvider;
  private final Provider<AccessTokenInterceptor> clientProvider;

  private AnalyticsNetworkServiceFactory(
      Provider<RetrofitProvider> retrofitProvider,
      Provider<AccessTokenInterceptor> clientProvider) {
    this.retrofitProvider = retrofitProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public final Object get() {
      RetrofitProvider retrofitProvider = this.retrofitProvider.get();
      AccessTokenInterceptor client = this.clientProvider.get();
    // checkNotNull throws a NullPointerException with this message if createService returns null,
    // so no caller is handed a null service.
    return
        Preconditions.checkNotNull(
            retrofitProvider.createService(
                AnalyticsNetworkService.class, client),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyticsNetworkServiceFactory create(
      Provider<RetrofitProvider> retrofitProvider,
      Provider<AccessTokenInterceptor> clientProvider) {
    return new AnalyticsNetworkServiceFactory(retrofitProvider, clientProvider);
  }

}
