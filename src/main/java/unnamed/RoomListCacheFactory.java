/*
 * Each get call builds a new RoomListCache from the provider's ContactsContextHolder; the
 * RoomListCache constructor starts loading the room list at once, so get also starts a
 * subscription.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RoomListCacheFactory implements Factory {
  private final Provider<ContactsContextHolder> repositoryProvider;

  private RoomListCacheFactory(Provider<ContactsContextHolder> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    return new RoomListCache(repositoryProvider.get());
  }

  public static RoomListCacheFactory create(Provider<ContactsContextHolder> repositoryProvider) {
    return new RoomListCacheFactory(repositoryProvider);
  }
}
