/*
 * Navigation drawer presenter bound to MainHostActivity, injected with the activity and user
 * session; it adds nothing to the base.
 */
package unnamed;

import com.fennetec.tracker.ui.main.MainHostActivity;

import javax.inject.Inject;

public final class MainHostNavigationDrawerPresenter extends NavigationDrawerPresenter {

  @Inject MainHostNavigationDrawerPresenter(MainHostActivity activity, UserSession settings) {
    super(activity, settings);
  }
}
