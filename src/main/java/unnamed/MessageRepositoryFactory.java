/*
 * Dagger-style factory for MessageRepository. get() pulls a realm, a RoomStore and a MessageStore
 * from their providers on each call and builds a new repository. newInstance builds one from ready
 * objects without any provider.
 */
package unnamed;

import io.realm.Realm;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MessageRepositoryFactory implements Factory {
  private final Provider<Realm> realmProvider;

  private final Provider<RoomStore> avatarRepositoryProvider;

  private final Provider<MessageStore> mediaRepositoryProvider;

  private MessageRepositoryFactory(Provider<Realm> realmProvider,
      Provider<RoomStore> avatarRepositoryProvider,
      Provider<MessageStore> mediaRepositoryProvider) {
    this.realmProvider = realmProvider;
    this.avatarRepositoryProvider = avatarRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  /**
   * The argument order follows the repository constructor: realm first, then RoomStore, then
   * MessageStore.
   */
  @Override public final Object get() {
    return new MessageRepository(realmProvider.get(), avatarRepositoryProvider.get(),
        mediaRepositoryProvider.get());
  }

  public static MessageRepositoryFactory create(Provider<Realm> realmProvider,
      Provider<RoomStore> avatarRepositoryProvider,
      Provider<MessageStore> mediaRepositoryProvider) {
    return new MessageRepositoryFactory(realmProvider, avatarRepositoryProvider,
        mediaRepositoryProvider);
  }

  /**
   * The caller supplies the stores here, so unlike MessageRepository.create they are not built
   * from this realm.
   */
  public static MessageRepository newInstance(Realm realm, RoomStore avatarRepository,
      MessageStore mediaRepository) {
    return new MessageRepository(realm, avatarRepository, mediaRepository);
  }
}
