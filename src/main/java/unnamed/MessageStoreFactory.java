/*
 * Dependency-injection factory for MessageStore. Each get() fetches a Realm from the provider and
 * builds a new store with it, and newInstance builds one from a given Realm.
 */
package unnamed;

import io.realm.Realm;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MessageStoreFactory implements Factory {
   private final Provider<Realm> databaseProvider;

   private MessageStoreFactory(Provider<Realm> databaseProvider) {
      this.databaseProvider = databaseProvider;
   }

   public static MessageStoreFactory create(Provider<Realm> databaseProvider) {
      return new MessageStoreFactory(databaseProvider);
   }

   public static MessageStore newInstance(Realm realm) {
      return new MessageStore(realm);
   }

   @Override
   public final Object get() {
      Realm realm = this.databaseProvider.get();
      return new MessageStore(realm);
   }
}
