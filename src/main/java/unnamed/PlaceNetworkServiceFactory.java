package unnamed;

import com.fennetec.tracker.network.place.PlaceNetworkService;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaceNetworkServiceFactory implements Factory {
  private final Provider<RetrofitProvider> retrofitProvider;

  private final Provider<AccessTokenInterceptor> authProvider;

  private PlaceNetworkServiceFactory(Provider<RetrofitProvider> retrofitProvider, Provider<AccessTokenInterceptor> authProvider) {
    this.retrofitProvider = retrofitProvider;
    this.authProvider = authProvider;
  }

  @Override
  public Object get() {
    // Built through the current RetrofitProvider with the access-token interceptor.
    // Preconditions.checkNotNull is given the message for a null result, which this binding
    // does not allow.
    return Preconditions.checkNotNull(retrofitProvider.get().createService(PlaceNetworkService.class, authProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlaceNetworkServiceFactory create(Provider<RetrofitProvider> retrofitProvider, Provider<AccessTokenInterceptor> authProvider) {
    return new PlaceNetworkServiceFactory(retrofitProvider, authProvider);
  }
}
