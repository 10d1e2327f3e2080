/*
 * Navigation drawer presenter bound to MainActivity, injected with the activity and user session;
 * it adds nothing.
 */
package unnamed;

import com.fennetec.tracker.ui.main.MainActivity;

import javax.inject.Inject;

public final class MainNavigationDrawerPresenter extends NavigationDrawerPresenter {

  @Inject MainNavigationDrawerPresenter(MainActivity activity, UserSession settings) {
    super(activity, settings);
  }
}
