/*
 * Focuses a dialog's input field and asks the input method service, found through the builder's
 * context, to show the keyboard for it; as a Runnable it can be posted to run later.
 */
package unnamed;

import android.content.Context;
import com.afollestad.materialdialogs.MaterialDialog;
import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardRunnable implements Runnable {

  final MaterialDialog dialog;
  final MaterialDialog.Builder builder;

  public ShowKeyboardRunnable(MaterialDialog dialog, MaterialDialog.Builder builder) {
    this.builder = builder;
    this.dialog = dialog;
  }

  @Override public final void run() {
    dialog.getInputEditText().requestFocus();
    InputMethodManager imm = (InputMethodManager)
        builder
            .getContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE);
    // With no input method service the field still gets focus.
    if (imm != null) {
      imm.showSoftInput(dialog.getInputEditText(), InputMethodManager.SHOW_IMPLICIT);
    }
  }
}
