/*
 * Screen side of the contacts list; it receives the built invite items.
 */
package unnamed;

import java.util.List;

public interface ContactsListView extends PresenterCallback {
  void showItems(List<InviteContactItem> contactItems);
}
