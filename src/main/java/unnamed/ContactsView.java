/*
 * Actions the contacts screen calls on its presenter, beyond the shared lifecycle.
 */
package unnamed;

public interface ContactsView extends PresenterLifecycle {
  void sendInvite(String id);

  void loadContacts();

  boolean isSmsSent();

  void markSmsSent();

  boolean hasSelectedContacts();

  boolean isSubscribed();
}
