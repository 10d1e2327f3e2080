package unnamed;

import com.fennetec.tracker.ui.contacts.contacts.view.ContactsFragment;

/**
 * Injection component type for ContactsFragment, with CallbackBase as its builder base.
 */
public abstract class ContactsFragmentContract {
    public interface Callback extends ActivityComponent2<ContactsFragment> {

        abstract class CallbackBase extends ActivityComponent2.ActivityComponentBuilder<ContactsFragment> {
        }
    }
}
