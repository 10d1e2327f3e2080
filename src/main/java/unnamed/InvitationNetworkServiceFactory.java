package unnamed;

import com.fennetec.tracker.network.invite.InvitationNetworkService;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvitationNetworkServiceFactory implements Factory {
  private final Provider<RetrofitProvider> retrofitProvider;

  private final Provider<AccessTokenInterceptor> authProvider;

  private InvitationNetworkServiceFactory(Provider<RetrofitProvider> retrofitProvider, Provider<AccessTokenInterceptor> authProvider) {
    this.retrofitProvider = retrofitProvider;
    this.authProvider = authProvider;
  }

  @Override
  public Object get() {
    // Built through the current RetrofitProvider with the access-token interceptor.
    // Preconditions.checkNotNull is given the message for a null result, which this binding
    // does not allow.
    return Preconditions.checkNotNull(retrofitProvider.get().createService(InvitationNetworkService.class, authProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InvitationNetworkServiceFactory create(Provider<RetrofitProvider> retrofitProvider, Provider<AccessTokenInterceptor> authProvider) {
    return new InvitationNetworkServiceFactory(retrofitProvider, authProvider);
  }
}
