/*
 * Dagger factory for AwsNetworkService, built the same way as AnalyticsNetworkServiceFactory: each
 * get() asks the RetrofitProvider to create the service with the current AccessTokenInterceptor.
 * checkNotNull turns a null service into a NullPointerException carrying the given message instead
 * of returning it.
 */
package unnamed;

import com.fennetec.tracker.network.aws.AwsNetworkService;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AwsNetworkServiceFactory implements Factory {
  private final Provider<RetrofitProvider> retrofitProvider;
  private final Provider<AccessTokenInterceptor> clientProvider;

  private AwsNetworkServiceFactory(
      Provider<RetrofitProvider> retrofitProvider,
      Provider<AccessTokenInterceptor> clientProvider) {
    this.retrofitProvider = retrofitProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public final Object get() {
    return
        Preconditions.checkNotNull(
            retrofitProvider
                .get()
                .createService(AwsNetworkService.class, clientProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AwsNetworkServiceFactory create(
      Provider<RetrofitProvider> retrofitProvider,
      Provider<AccessTokenInterceptor> clientProvider) {
    return new AwsNetworkServiceFactory(retrofitProvider, clientProvider);
  }

}
