/*
 * Stores chat messages in Realm together with two companion stores: a MessageStore of LocalMessage
 * media records and a RoomStore of DeletedMessage records. Before a save writes through the base
 * class, it carries over a cached audio path and, for local messages, drops the LocalMessage
 * record. Reads return unmanaged copies. getRecentMessages also merges in LocalMessage records and
 * applies DeletedMessage statuses, and deleteByRoomId clears all three tables for a room.
 */
package unnamed;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class MessageRepository extends RealmRepository<Message> {
  public final RoomStore avatarRepository;
  public final MessageStore mediaRepository;

  public static MessageRepository create(Realm realm) {
    return new MessageRepository(realm, RoomStore.create(realm), MessageStore.create(realm));
  }

  @Inject MessageRepository(Realm realm, RoomStore avatarRepository, MessageStore mediaRepository) {
    super(realm);
    this.avatarRepository = avatarRepository;
    this.mediaRepository = mediaRepository;
  }

  /**
   * resolveAudioFile must run before the save, because it reads the stored copy that the save
   * overwrites.
   */
  @Override public final Message save(Message message) {
    resolveAudioFile(message);
    if (message.isLocal()) {
      // delete the media record
      mediaRepository.deleteByKey(message.getLocalId());
    }
    return super.save(message);
  }

  @Override public final List<Message> saveAll(List<Message> messages) {
    for (Message message : messages) {
      resolveAudioFile(message);
      if (message.isLocal()) {
        // delete the media record
        mediaRepository.deleteByKey(message.getLocalId());
      }
    }
    return super.saveAll(messages);
  }

  /**
   * Returns up to 50 of the newest visible messages, newest first, followed by the room's
   * LocalMessage records. Messages without an id are deleted from the realm instead of being
   * returned.
   */
  public final List<ChatMessage> getRecentMessages(String roomId, boolean showNotifications) {
    final RealmResults<Message> results = queryByRoomId(roomId);
    List<Message> unmanaged = new ArrayList<>();

    // get recent 50
    int minIndex;
    // results is sorted by date, oldest first, so the newest 50 sit from minIndex to the end. For
    // example, 80 results give a minIndex of 30.
    if (results.size() <= 50) {
      minIndex = 0;
    } else {
      minIndex = results.size() - 50;
    }

    // Each skipped notification or hidden message lowers minIndex by one, so the scan reaches one
    // older message in its place. For example, two skips with 80 results scan down to index 28,
    // and i >= 0 stops the scan at the oldest message. Deleted id-less messages do not lower
    // minIndex.
    Message message;
    // iterate from most recent down to this amount
    for (int i = results.size() - 1; i >= minIndex && i >= 0; i--) {
      message = results.get(i);
      if (message != null && TextUtils.isEmpty(message.getId())) {
        // no id
        boolean wasInTransaction = isInTransaction();
        // delete the message
        if (!wasInTransaction) {
          beginTransaction();
        }
        message.deleteFromRealm();
        if (!wasInTransaction) {
          commitTransaction();
        }
      } else if (message != null && message.isNotification() && !showNotifications) {
        // ignore this message
        minIndex--;
      } else if (message != null && MemberInfoFormatter.isHidden(message)) {
        // no info message from other user
        minIndex--;
      } else {
        unmanaged.add(message);
      }
    }

    List<ChatMessage> messages = new ArrayList<>();

    if (!unmanaged.isEmpty()) {
      messages.addAll(realm.copyFromRealm(unmanaged));
    }

    // LocalMessage records are appended after the realm messages and are not merged by date.
    messages.addAll(mediaRepository.getByRoomId(roomId));

    Message message1;
    // A message with a DeletedMessage record takes its delete status. If it is then hidden
    // it is removed, and i steps back so the next element is not skipped.
    for (int i = 0; i < messages.size(); i++) {
      ChatMessage chatMessage = messages.get(i);
      if (chatMessage instanceof Message) {
        final DeletedMessage deleted = avatarRepository.findByKey(chatMessage.getMessageId());
        if (deleted != null) {
          message1 = (Message) chatMessage;
          message1.setDeleteStatus(deleted.getDeleteStatus());

          // no info message from other user
          if (MemberInfoFormatter.isHidden(message1)) {
            messages.remove(i);
            i--;
          }
        }
      }
    }

    return messages;
  }

  public final LocalMessage saveMedia(LocalMessage media) {
    return mediaRepository.save(media);
  }

  /**
   * Removes the room's messages, LocalMessage records and DeletedMessage records. When the room
   * has no stored messages it returns at once, and the other two tables are left as they are.
   */
  public final void deleteByRoomId(String roomId) {
    final RealmResults<Message> messages = queryByRoomId(roomId);

    if (messages == null || messages.isEmpty()) {
      return;
    }

    // All three deletions share one transaction, which is opened here only when the caller has
    // none, so they are committed together.
    final boolean wasInTransaction = isInTransaction();
    // delete the message
    if (!wasInTransaction) {
      beginTransaction();
    }
    messages.deleteAllFromRealm();
    // delete the media record
    final RealmResults<LocalMessage> localMessages = mediaRepository.queryByRoomId(roomId);
    if (localMessages != null && !localMessages.isEmpty()) {
      // delete
      localMessages.deleteAllFromRealm();
    }

    final RealmResults<DeletedMessage> avatars = avatarRepository.queryByRoomId(roomId);
    if (avatars != null && !avatars.isEmpty()) {
      avatars.deleteAllFromRealm();
    }

    if (!wasInTransaction) {
      commitTransaction();
    }
  }

  /**
   * Returns messages strictly newer than dateLong, in no set order, as unmanaged copies. An empty
   * result gives a new empty list.
   */
  public final List<Message> findByRoomAndDate(String roomId, long dateLong) {
    RealmResults<Message> results = query().equalTo("roomId", roomId).greaterThan("date", dateLong).findAll();
    if (results.isEmpty()) {
      return new ArrayList<>();
    }
    return realm.copyFromRealm(results);
  }

  private RealmResults<Message> queryByRoomId(String roomId) {
    return query().equalTo("roomId", roomId).sort("date", Sort.ASCENDING).findAll();
  }

  /**
   * Returns messages strictly newer than date, oldest first, as unmanaged copies. Notifications
   * are removed unless showNotifications is true.
   */
  public final List<ChatMessage> getMessagesForDate(String roomId, long date,
      boolean showNotifications) {
    final RealmResults<Message> results = query().equalTo("roomId", roomId).greaterThan("date", date).sort("date",
        Sort.ASCENDING).findAll();
    List<ChatMessage> messages = new RealmList<>();
    if (results != null && !results.isEmpty()) {
      messages.addAll(toUnmanagedList(results));
    }
    int size, i;
    ChatMessage chatMessage;
    if (!showNotifications) {
      Message message;
      for (size = messages.size(), i = 0; i < size; i++) {
        chatMessage = messages.get(i);
        if (chatMessage instanceof Message) {
          message = (Message) chatMessage;
          if (message.isNotification()) {
            // remove the message
            messages.remove(i);
            // Stepping i and size back after remove means the element that shifted into slot i is
            // not skipped.
            i--; // decrement
            size--;
          }
        }
      }
    }
    return messages;
  }

  /**
   * Both start and end are inclusive, and results are sorted oldest first. Only records whose
   * notification field is null are returned.
   */
  public final List<ChatMessage> getMessagesBetween(String roomId, long start, long end) {
    List<ChatMessage> messages = new ArrayList<>();
    final RealmResults<Message> results =
        query().equalTo("roomId", roomId).isNull("notification").greaterThanOrEqualTo("date", start).lessThanOrEqualTo("date", end).sort("date",
            Sort.ASCENDING).findAll();
    if (results != null && !results.isEmpty()) {
      messages.addAll(toUnmanagedList(results));
    }
    return messages;
  }

  /**
   * Only AUDIO messages are touched. The path from the stored message with the same id is taken
   * first, and the LocalMessage with the same local id overrides it. An empty or missing path
   * leaves the message's own value in place.
   */
  private void resolveAudioFile(Message managedMessage) {
    MessageType type = MessageType.parse(managedMessage.getMessageType());
    // if it's an audio type
    if (type == MessageType.AUDIO) {
      String cachedPath = null;
      // find the message in this table
      Message message = findByKey(managedMessage.getId());
      // find in the media repository
      LocalMessage localMessage = mediaRepository.findByKey(managedMessage.getLocalId());
      // if we found
      if (message != null) {
        cachedPath = message.getCachedAudioPath();
      }
      // if found in media repository
      if (localMessage != null) {
        cachedPath = localMessage.getCachedAudioPath();
      }
      if (!TextUtils.isEmpty(cachedPath)) {
        // assign it to the message
        managedMessage.setCachedAudioPath(cachedPath);
      }
    }
  }

  @Override public final String getPrimaryKey() {
    return "id";
  }
}
