/*
 * Dagger factory that builds a ContactsBackButtonDelegate for the ContactsActivity its provider
 * returns. Each get call creates a new delegate, and the private constructor leaves create as the
 * way to obtain the factory.
 */
package unnamed;

import com.fennetec.tracker.ui.contacts.ContactsActivity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ContactsBackButtonDelegateFactory implements Factory {
  private final Provider<ContactsActivity> activityProvider;

  private ContactsBackButtonDelegateFactory(Provider<ContactsActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override public Object get() {
    return new ContactsBackButtonDelegate(activityProvider.get());
  }

  public static ContactsBackButtonDelegateFactory create(Provider<ContactsActivity> activityProvider) {
    return new ContactsBackButtonDelegateFactory(activityProvider);
  }
}
