/*
 * Dependency-injection factory for AreaStore. Each get() pulls a Realm from the provider at that
 * moment and builds a new store with it, while newInstance builds one from a Realm the caller
 * already holds.
 */
package unnamed;

import io.realm.Realm;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AreaStoreFactory implements Factory {
   private final Provider<Realm> databaseProvider;

   private AreaStoreFactory(Provider<Realm> databaseProvider) {
      this.databaseProvider = databaseProvider;
   }

   public static AreaStoreFactory create(Provider<Realm> databaseProvider) {
      return new AreaStoreFactory(databaseProvider);
   }

   public static AreaStore newInstance(Realm realm) {
      return new AreaStore(realm);
   }

   @Override
   public final Object get() {
      // One provider lookup per call, so each store gets whatever Realm the provider returns at
      // that moment.
      Realm realm = this.databaseProvider.get();
      return new AreaStore(realm);
   }
}
