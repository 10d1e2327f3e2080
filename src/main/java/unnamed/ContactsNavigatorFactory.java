/*
 * Dagger factory that makes a new ContactsNavigator on each get() call, using the ContactsActivity
 * its provider returns at that moment. The private constructor leaves create as the only entry
 * point.
 */
package unnamed;

import com.fennetec.tracker.ui.contacts.ContactsActivity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ContactsNavigatorFactory implements Factory {
  private final Provider<ContactsActivity> contactsActivityProvider;

  private ContactsNavigatorFactory(final Provider<ContactsActivity> contactsActivityProvider) {
    this.contactsActivityProvider = contactsActivityProvider;
  }

  @Override
  public final Object get() {
    return new ContactsNavigator(contactsActivityProvider.get());
  }

  public static ContactsNavigatorFactory create(final Provider<ContactsActivity> contactsActivityProvider) {
    return new ContactsNavigatorFactory(contactsActivityProvider);
  }
}
