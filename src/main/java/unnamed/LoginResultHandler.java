/*
 * Fragment base for login screens. It reports a finished login to a host that implements Listener
 * and shows a message for new accounts.
 */
package unnamed;

import android.content.Context;

import com.fennetec.tracker.R;

public abstract class LoginResultHandler<T extends ErrorHandlingView> extends
    ResultErrorFragment<T> implements LoginResultView {
  private Listener listener;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // If the host doesn't implement Listener, listener stays null, so a successful login then only
    // hides the progress.
    if (context instanceof Listener) {
      listener = (Listener) context;
    }
  }

  @Override public final void onRequestSucceeded() {
    hideProgress();
    if (listener != null) {
      listener.onLoginSucceeded();
    }
  }

  @Override public final void showWarning() {
    showMessage(R.string.login_new_account);
  }

  @Override public final void onUnauthorized() {
  }

  @Override public void onRequestFailed() {
  }

  public interface Listener {
    void onLoginSucceeded();
  }
}
