/*
 * Dependency-injection factory for UserProfileStore. Each get() draws a Realm and constructs a new
 * store, whose constructor at once loads or creates the profile row.
 */
package unnamed;

import io.realm.Realm;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UserProfileStoreFactory implements Factory {
   private final Provider<Realm> databaseProvider;

   private UserProfileStoreFactory(Provider<Realm> databaseProvider) {
      this.databaseProvider = databaseProvider;
   }

   public static UserProfileStoreFactory create(Provider<Realm> databaseProvider) {
      return new UserProfileStoreFactory(databaseProvider);
   }

   public static UserProfileStore newInstance(Realm realm) {
      return new UserProfileStore(realm);
   }

   @Override
   public final Object get() {
      Realm realm = this.databaseProvider.get();
      return new UserProfileStore(realm);
   }
}
