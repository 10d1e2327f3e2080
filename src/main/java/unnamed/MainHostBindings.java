/*
 * Declares the Dagger Android injector component for MainHostActivity and its builder type, nested
 * in an abstract holder class.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.fennetec.tracker.ui.main.MainHostActivity;

public abstract class MainHostBindings {

  public interface MainHostComponent extends AndroidInjector<MainHostActivity> {

    abstract class MainHostComponentBuilder extends AndroidInjector.Builder<MainHostActivity> { }
  }
}
