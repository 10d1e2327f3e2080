/*
 * Dependency-injection factory for UserRepository. Each get() takes the network service and device
 * info from their providers and constructs a new repository. The factory itself keeps no instance,
 * so any reuse of the singleton-scoped repository is left to the code that calls it.
 */
package unnamed;

import com.fennetec.tracker.network.user.UserNetworkService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UserRepositoryFactory implements Factory {
   private final Provider<UserNetworkService> userServiceProvider;
   private final Provider<DeviceInfo> prefsProvider;

   private UserRepositoryFactory(Provider<UserNetworkService> userServiceProvider, Provider<DeviceInfo> prefsProvider) {
      this.userServiceProvider = userServiceProvider;
      this.prefsProvider = prefsProvider;
   }

   public static UserRepositoryFactory create(Provider<UserNetworkService> userServiceProvider, Provider<DeviceInfo> prefsProvider) {
      return new UserRepositoryFactory(userServiceProvider, prefsProvider);
   }

   @Override
   public final Object get() {
      // The providers are read in constructor order, once per get().
      UserNetworkService userService = this.userServiceProvider.get();
      DeviceInfo prefs = this.prefsProvider.get();
      return new UserRepository(userService, prefs);
   }
}
