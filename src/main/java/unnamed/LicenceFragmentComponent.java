/*
 * Declares the Dagger Android injector and abstract builder types for LicenceFragment, with no
 * other members.
 */
package unnamed;

import com.fennetec.tracker.ui.license.view.LicenceFragment;
import dagger.android.AndroidInjector;

public abstract class LicenceFragmentComponent {

  public interface Builder extends AndroidInjector<LicenceFragment> {
    abstract class BuilderImpl extends AndroidInjector.Builder<LicenceFragment> {
    }
  }
}
