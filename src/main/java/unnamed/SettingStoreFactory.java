/*
 * Dependency-injection factory for SettingStore. Each get() takes a Realm from its provider and
 * returns a newly built store, with nothing cached between calls.
 */
package unnamed;

import io.realm.Realm;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SettingStoreFactory implements Factory {
   private final Provider<Realm> databaseProvider;

   private SettingStoreFactory(Provider<Realm> databaseProvider) {
      this.databaseProvider = databaseProvider;
   }

   public static SettingStoreFactory create(Provider<Realm> databaseProvider) {
      return new SettingStoreFactory(databaseProvider);
   }

   @Override
   public final Object get() {
      Realm realm = this.databaseProvider.get();
      return new SettingStore(realm);
   }
}
