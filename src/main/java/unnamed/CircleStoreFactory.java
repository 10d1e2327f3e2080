/*
 * Dependency-injection factory for CircleStore. Each get() fetches a Realm from its provider and
 * wraps it in a new store, so no instance is cached here.
 */
package unnamed;

import io.realm.Realm;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CircleStoreFactory implements Factory {
   private final Provider<Realm> databaseProvider;

   private CircleStoreFactory(Provider<Realm> databaseProvider) {
      this.databaseProvider = databaseProvider;
   }

   public static CircleStoreFactory create(Provider<Realm> databaseProvider) {
      return new CircleStoreFactory(databaseProvider);
   }

   @Override
   public final Object get() {
      Realm realm = this.databaseProvider.get();
      return new CircleStore(realm);
   }
}
