package unnamed;

import com.fennetec.tracker.network.member.MemberNetworkService;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemberNetworkServiceFactory implements Factory {
  private final Provider<RetrofitProvider> retrofitProvider;

  private final Provider<AccessTokenInterceptor> authProvider;

  private MemberNetworkServiceFactory(Provider<RetrofitProvider> retrofitProvider, Provider<AccessTokenInterceptor> authProvider) {
    this.retrofitProvider = retrofitProvider;
    this.authProvider = authProvider;
  }

  @Override
  public Object get() {
    // Built through the current RetrofitProvider with the access-token interceptor.
    // Preconditions.checkNotNull is given the message for a null result, which this binding
    // does not allow.
    return Preconditions.checkNotNull(retrofitProvider.get().createService(MemberNetworkService.class, authProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MemberNetworkServiceFactory create(Provider<RetrofitProvider> retrofitProvider, Provider<AccessTokenInterceptor> authProvider) {
    return new MemberNetworkServiceFactory(retrofitProvider, authProvider);
  }
}
