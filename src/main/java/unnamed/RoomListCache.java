package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Caches the available rooms by id together with a per-room flag */
@Singleton
public final class RoomListCache {

  public boolean ready;

  /** Rooms by id with their flag */
  private HashMap<String, AbstractMap.SimpleEntry<ContactModel, Boolean>> entries = null;

  /** Currently held rx subscription */
  private Disposable subscription;

  private final ContactsContextHolder repository;

  /** Return an rx observable of the room list */
  public final Observable<List<ContactModel>> observeRooms() {
    return ContactListObservable.create(repository.context);
  }

  /** Return true if entries are loaded; otherwise start loading and return false */
  public final boolean isLoaded() {
    if (entries == null) {
      load();
      return false;
    }
    return true;
  }

  /** Return a copy of the cached rooms and their flags */
  public final List<AbstractMap.SimpleEntry<ContactModel, Boolean>> getEntries() {
    return new ArrayList<>(entries.values());
  }

  /** Set the flag of the room with roomId */
  public final void markAsRead(String roomId) {
    if (entries == null) return;

    final AbstractMap.SimpleEntry<ContactModel, Boolean> entry = entries.get(roomId);
    if (entry == null) return;

    entry.setValue(true);
  }

  /** Start observing for list changes */
  private void load() {
    // Skips the load while a subscription is still active, so repeated isLoaded calls start only
    // one load.
    if (subscription != null && !subscription.isDisposed()) return;

    subscription =
        observeRooms()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onLoaded, this::onError);
  }

  /** Build the entries from the loaded rooms, sorted by name ignoring case */
  private void onLoaded(List<ContactModel> rooms) {
    entries = new HashMap<>();
    // Sorts the passed list in place; a null name counts as an empty string and sorts first.
    Collections.sort(
        rooms,
        (l, r) -> {
          final String lc = l.name == null ? "" : l.name;
          final String rc = r.name == null ? "" : r.name;
          return lc.toLowerCase().compareTo(rc.toLowerCase());
        });

    for (int i = 0; i < rooms.size(); i++) {
      final ContactModel room = rooms.get(i);
      // A later room with the same id replaces an earlier one.
      entries.put(room.id, new AbstractMap.SimpleEntry<>(room, false));
    }
  }

  private void onError(Throwable error) {
    entries = null;
    // Dropping the subscription lets the next isLoaded call start a new load.
    subscription = null;
  }

  @Inject
 RoomListCache(ContactsContextHolder contactRepository) {
    this.repository = contactRepository;
    // Loading starts as soon as the cache is constructed.
    load();
  }
}
