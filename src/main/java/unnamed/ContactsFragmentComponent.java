/*
 * Declares the Dagger Android injector and abstract builder types for ContactsFragment; the class
 * itself has no members.
 */
package unnamed;

import com.fennetec.tracker.ui.contacts.contacts.view.ContactsFragment;
import dagger.android.AndroidInjector;

public abstract class ContactsFragmentComponent {

  public interface Builder extends AndroidInjector<ContactsFragment> {
    abstract class BuilderImpl extends AndroidInjector.Builder<ContactsFragment> {
    }
  }
}
