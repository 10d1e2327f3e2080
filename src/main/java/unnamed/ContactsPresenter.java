/*
 * Builds the invite list for the contacts screen from the room list cache and hands it to the
 * view. If the cache is already loaded, loadContacts uses its entries directly. Otherwise it
 * subscribes to observeRooms and builds the list off the main thread. Both paths share buildItems,
 * which sorts the items by name and adds a repeating label. The SMS-sent flag lives in the cache's
 * public ready field, so anything holding the same cache sees the same value.
 */
package unnamed;

import com.fennetec.tracker.R;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ContactsPresenter extends SubscriptionPresenter<ContactsListView>
    implements ContactsView {
  private final StringResolver resources;
  private final RoomListCache contactStore;
  private final UserSession preferences;

  @Inject ContactsPresenter(UserSession preferences, RoomListCache contactStore,
      StringResolver smsFormatter, ContactsListView view) {
    super(view);

    this.contactStore = contactStore;
    this.resources = smsFormatter;
    this.preferences = preferences;
  }

  @Override public void loadContacts() {
    boolean loaded = contactStore.isLoaded();
    if (loaded) {
      // Loaded entries carry their own selected flag, unlike the subscribed path, where toEntry
      // starts every flag as false.
      List<SimpleEntry<ContactModel, Boolean>> contacts = contactStore.getEntries();
      List<InviteContactItem> items = buildItems(contacts);
      view.showItems(items);
      return;
    }

    // toList emits only when observeRooms completes, so nothing reaches the view until then; an
    // error from any step goes to onError instead of showItems.
    addSubscription(contactStore.observeRooms()
        .subscribeOn(Schedulers.computation())
        .flatMapIterable(list -> list)
        .map(ContactsPresenter::toEntry)
        .toList()
        .map(this::buildItems)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(view::showItems, this::onError));
  }

  private static SimpleEntry<ContactModel, Boolean> toEntry(ContactModel contact) throws Exception {
    return new SimpleEntry<>(contact, Boolean.FALSE);
  }

  @Override public void sendInvite(String inviteId) {
    contactStore.markAsRead(inviteId);
  }

  @Override public boolean isSmsSent() {
    return contactStore.ready;
  }

  @Override public void markSmsSent() {
    contactStore.ready = true;
  }

  @Override public boolean hasSelectedContacts() {
    return contactStore.isLoaded();
  }

  @Override public boolean isSubscribed() {
    return preferences.isPremium();
  }

  private List<InviteContactItem> buildItems(List<SimpleEntry<ContactModel, Boolean>> contacts) {
    List<InviteContactItem> contactItems = new ArrayList<>();

    // Sorting a copy, by contact name through Strings.compare, leaves the caller's list in its
    // original order.
    List<SimpleEntry<ContactModel, Boolean>> copy = new ArrayList<>(contacts);
    // Position counter that cycles from 1 to 18 across the sorted items; only the values 3, 5, 7,
    // 12 and 18 select a label.
    AtomicInteger countdown = new AtomicInteger(1);

    Collections.sort(copy, (a, b) -> Strings.compare(a.getKey().name, b.getKey().name));

    for (int i = 0, copySize = copy.size(); i < copySize; i++) {
      SimpleEntry<ContactModel, Boolean> pair = copy.get(i);
      ContactModel contact = pair.getKey();
      final boolean isLast = pair.getValue();

      final InviteContactItem item =
          new InviteContactItem(contact.id, contact.name, contact.thumbnail,
              contact.phoneNumberList);
      item.selected = isLast;

      final int count;
      // Maps the counter to the number put into the label: 7 gives 2, 5 gives 5, 3 gives 3, 18
      // gives 1 and 12 gives 7. Any other position gets -1, which means an empty nickname.
      switch (countdown.get()) {
        case 7:
          count = 2;
          break;
        case 5:
          count = 5;
          break;
        case 3:
          count = 3;
          break;
        case 18:
          count = 1;
          break;
        case 12:
          count = 7;
          break;
        default:
          count = -1;
      }

      // A count above 1 picks the plural string, so the 3rd item uses the plural form with 3 and
      // the 18th uses the singular form with 1; the app label is the second format argument.
      String name = count != -1 ? resources.getFormattedString(count > 1 ?
              R.string.title_plural_actual_tracker :
              R.string.title_singular_actual_tracker, count,
          resources.getString(R.string.app_label)) : "";

      // After the 18th item the counter is set to 0 and the increment below makes it 1, so item 19
      // starts the cycle again with no label.
      final boolean resetCounter = countdown.get() == 18;
      if (resetCounter) {
        countdown.set(0);
      }

      countdown.incrementAndGet();

      item.nickname = name;

      contactItems.add(item);
    }
    return contactItems;
  }
}
