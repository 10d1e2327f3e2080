/*
 * Declares a dagger.android injector type for ContactsFragment, with a nested abstract
 * AndroidInjector.Builder for it.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.fennetec.tracker.ui.contacts.contacts.view.ContactsFragment;

public abstract class ContactsFragmentContract {
    public interface Callback extends AndroidInjector<ContactsFragment> {

        abstract class CallbackBase extends AndroidInjector.Builder<ContactsFragment> {
        }
    }
}
