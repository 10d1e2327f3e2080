package unnamed;

import com.fennetec.tracker.network.chat.ChatNetworkService;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatNetworkServiceFactory implements Factory {
  private final Provider<RetrofitProvider> retrofitProvider;

  private final Provider<AccessTokenInterceptor> authProvider;

  private ChatNetworkServiceFactory(Provider<RetrofitProvider> retrofitProvider, Provider<AccessTokenInterceptor> authProvider) {
    this.retrofitProvider = retrofitProvider;
    this.authProvider = authProvider;
  }

  @Override
  public Object get() {
    // Builds the service through the current RetrofitProvider with the access-token interceptor.
    // Preconditions.checkNotNull is given the message for a null result, which this binding
    // does not allow.
    return Preconditions.checkNotNull(retrofitProvider.get().createService(ChatNetworkService.class, authProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChatNetworkServiceFactory create(Provider<RetrofitProvider> retrofitProvider, Provider<AccessTokenInterceptor> authProvider) {
    return new ChatNetworkServiceFactory(retrofitProvider, authProvider);
  }
}
