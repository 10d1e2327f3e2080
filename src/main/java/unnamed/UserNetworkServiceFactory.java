/*
 * Dependency-injection factory for the user network client. Each get() pulls the Retrofit provider
 * and, from the provider stored as converterProvider, a SessionAccessTokenInterceptor, then builds
 * a UserNetworkService with them.
 */
package unnamed;

import com.fennetec.tracker.network.user.UserNetworkService;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserNetworkServiceFactory implements Factory {
   private final Provider<RetrofitProvider> retrofitProvider;
   private final Provider<SessionAccessTokenInterceptor> converterProvider;

   private UserNetworkServiceFactory(Provider<RetrofitProvider> retrofitProvider, Provider<SessionAccessTokenInterceptor> converterProvider) {
      this.retrofitProvider = retrofitProvider;
      this.converterProvider = converterProvider;
   }

   public static UserNetworkServiceFactory create(Provider<RetrofitProvider> retrofitProvider, Provider<SessionAccessTokenInterceptor> converterProvider) {
      return new UserNetworkServiceFactory(retrofitProvider, converterProvider);
   }

   @Override
   public final Object get() {
      RetrofitProvider retrofit = this.retrofitProvider.get();
      SessionAccessTokenInterceptor interceptor = this.converterProvider.get();
      // A null service from createService makes checkNotNull throw a NullPointerException with
      // this message rather than returning null.
      return Preconditions.checkNotNull(retrofit.createService(UserNetworkService.class, interceptor), "Cannot return null from a non-@Nullable @Provides method");
   }
}
