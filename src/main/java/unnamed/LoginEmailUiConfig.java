/*
 * Title bar settings for the email login activity: its layout, the view ids of the left action and
 * the title, and -1 as the right action id.
 */
package unnamed;

import com.fennetec.tracker.ui.login.email.LoginEmailActivity;

import javax.inject.Inject;

public final class LoginEmailUiConfig extends TitleBar {
  @Inject LoginEmailUiConfig(LoginEmailActivity activity) {
    super(activity);
  }

  @Override public final int getLeftActionId() {
    return R.id.left_action;
  }

  @Override public final int getRightActionId() {
    return -1;
  }

  @Override public final int getTitleId() {
    return R.id.title;
  }

  @Override public final int getLayoutId() {
    return R.layout.activity_login_email;
  }
}
