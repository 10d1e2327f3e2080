/*
 * Dependency-injection factory for the settings network client. Each get() pulls the Retrofit
 * provider and the access token interceptor, asks the Retrofit provider to create a
 * SettingsNetworkService with that interceptor, and rejects a null result through
 * Preconditions.checkNotNull.
 */
package unnamed;

import com.fennetec.tracker.network.settings.SettingsNetworkService;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsNetworkServiceFactory implements Factory {
   private final Provider<RetrofitProvider> retrofitProvider;
   private final Provider<AccessTokenInterceptor> clientProvider;

   private SettingsNetworkServiceFactory(Provider<RetrofitProvider> retrofitProvider, Provider<AccessTokenInterceptor> clientProvider) {
      this.retrofitProvider = retrofitProvider;
      this.clientProvider = clientProvider;
   }

   public static SettingsNetworkServiceFactory create(Provider<RetrofitProvider> retrofitProvider, Provider<AccessTokenInterceptor> clientProvider) {
      return new SettingsNetworkServiceFactory(retrofitProvider, clientProvider);
   }

   @Override
   public final Object get() {
      RetrofitProvider retrofit = this.retrofitProvider.get();
      AccessTokenInterceptor client = this.clientProvider.get();
      // checkNotNull throws a NullPointerException carrying this message if createService returns
      // null. Otherwise the created service is returned unchanged.
      return Preconditions.checkNotNull(retrofit.createService(SettingsNetworkService.class, client), "Cannot return null from a non-@Nullable @Provides method");
   }
}
