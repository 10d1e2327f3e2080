/*
 * Stores Link records and keeps each link's new-message counter and status from being overwritten
 * by incoming copies. Every save, saveAll and replaceAll first copies those two values from the
 * stored link with the same id. The class also owns a RoomRepository, used to record a room's last
 * visit, and closes it along with itself.
 */
package unnamed;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

public final class RoomStateRepository extends RealmRepository<Link> {
  public final RoomRepository roomRepository;

  public static RoomStateRepository create(Realm realm) {
    return new RoomStateRepository(RoomRepository.create(realm), realm);
  }

  @Inject RoomStateRepository(RoomRepository roomRepository, Realm realm) {
    super(realm);
    this.roomRepository = roomRepository;
  }

  @Override public final List<Link> saveAll(List<Link> links) {
    // re-apply existing values
    copyExistingStates(links);
    // save them
    return super.saveAll(links);
  }

  @Override public final Link save(Link link) {
    copyExistingState(link);
    // then save it
    return super.save(link);
  }

  @Override public final synchronized List<Link> replaceAll(List<Link> links) {
    // re-apply existing values
    copyExistingStates(links);
    // delete the old ones and save the given ones
    return super.replaceAll(links);
  }

  @Override public final void close() {
    super.close();
    roomRepository.close();
  }

  public final void updateLastRead(String roomId, long timestamp) {
    // This works on an unmanaged copy or a new Room, so the field can be set outside a
    // transaction. The save then inserts a new room or updates the stored one.
    Room room = findOrCreateRoom(roomId);
    room.setLastVisitDate(timestamp);
    roomRepository.save(room);
  }

  public final Room findOrCreateRoom(String roomId) {
    final Room room = roomRepository.findAndCopy(roomId);
    if (room == null) {
      // create it
      return new Room(roomId);
    }
    return room;
  }

  private void copyExistingState(Link other) {
    Link existing = findByKey(other.getId());
    // A link that is not stored yet keeps its incoming counter and status.
    if (existing != null) {
      other.setNewMessageCounter(existing.getNewMessageCounter());
      other.setStatus(existing.getStatus());
    }
  }

  public final void copyExistingStates(List<Link> links) {
    int size = links.size();
    for (int i = 0; i < size; i++) {
      copyExistingState(links.get(i));
    }
  }

  @Override public final String getPrimaryKey() {
    return "id";
  }
}
