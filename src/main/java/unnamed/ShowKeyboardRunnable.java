package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardRunnable implements Runnable {

  final MaterialDialog dialog;
  final MaterialDialog.DialogBuilder builder;

  public ShowKeyboardRunnable(MaterialDialog dialog, MaterialDialog.DialogBuilder builder) {
    this.builder = builder;
    this.dialog = dialog;
  }

  /**
   * Focus is requested before showSoftInput, which acts on the focused view. The null check covers
   * an unavailable input service.
   */
  @Override public final void run() {
    dialog.inputView.requestFocus();
    InputMethodManager imm = (InputMethodManager)
        builder
            .getContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.showSoftInput(dialog.inputView, InputMethodManager.SHOW_IMPLICIT);
    }
  }
}
