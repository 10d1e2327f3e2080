/*
 * Dependency-injection factory for LocationHistoryStore. Every get() draws a Realm from the
 * provider and constructs a fresh store around it.
 */
package unnamed;

import io.realm.Realm;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LocationHistoryStoreFactory implements Factory {
   private final Provider<Realm> databaseProvider;

   private LocationHistoryStoreFactory(Provider<Realm> databaseProvider) {
      this.databaseProvider = databaseProvider;
   }

   public static LocationHistoryStoreFactory create(Provider<Realm> databaseProvider) {
      return new LocationHistoryStoreFactory(databaseProvider);
   }

   @Override
   public final Object get() {
      Realm realm = this.databaseProvider.get();
      return new LocationHistoryStore(realm);
   }
}
