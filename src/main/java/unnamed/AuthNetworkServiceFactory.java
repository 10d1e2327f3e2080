/*
 * Dagger factory for AuthNetworkService. Each get() takes a RetrofitProvider, calls buildRetrofit
 * with a new builder from RetrofitProvider.newClientBuilder, and creates the service from the
 * result. Unlike AnalyticsNetworkServiceFactory and AwsNetworkServiceFactory, it takes no
 * AccessTokenInterceptor provider.
 */
package unnamed;

import com.fennetec.tracker.network.auth.AuthNetworkService;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthNetworkServiceFactory implements Factory {
  private final Provider<RetrofitProvider> retrofitProvider;

  private AuthNetworkServiceFactory(Provider<RetrofitProvider> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final Object get() {
    // A null result from create fails here with a NullPointerException and is never returned.
    return
        Preconditions.checkNotNull(
            retrofitProvider
                .get()
                .buildRetrofit(RetrofitProvider.newClientBuilder())
                .create(AuthNetworkService.class),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthNetworkServiceFactory create(
      Provider<RetrofitProvider> retrofitProvider) {
    return new AuthNetworkServiceFactory(retrofitProvider);
  }

}
