/*
 * Presenter contract for typing an invite code: change callbacks plus submission of the entered
 * code.
 */
package unnamed;

import com.fennetec.tracker.views.MaskedInviteCodeLinearLayout;

public interface InviteCodeEntryPresenter extends ActivityComponent,
    MaskedInviteCodeLinearLayout.InviteCodeChangeListener {
  public void onCodeEntered(String code);
}
