/*
 * Dependency-injection factory for RoomStore. Each get() obtains a Realm from the provider and
 * returns a new store, and newInstance wraps a given Realm.
 */
package unnamed;

import io.realm.Realm;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RoomStoreFactory implements Factory {
   private final Provider<Realm> databaseProvider;

   private RoomStoreFactory(Provider<Realm> databaseProvider) {
      this.databaseProvider = databaseProvider;
   }

   public static RoomStoreFactory create(Provider<Realm> databaseProvider) {
      return new RoomStoreFactory(databaseProvider);
   }

   public static RoomStore newInstance(Realm realm) {
      return new RoomStore(realm);
   }

   @Override
   public final Object get() {
      Realm realm = this.databaseProvider.get();
      return new RoomStore(realm);
   }
}
