/*
 * Shows one shared spinner dialog over an activity and counts nested requests, so overlapping
 * callers see a single dialog. show displays it only when the count goes from 0 to 1, and dismiss
 * hides it only when the count goes from 1 to 0. Both methods are synchronized on this object.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.fennetec.tracker.R;

import javax.inject.Inject;
import android.support.v4.content.ContextCompat;

public final class LoadingDialog {

  private int showCount = 0; // Used to make sure no more than one dialog is shown

  private Activity activity;
  @Inject LoadingDialog(Activity activity) {
    this.activity = activity;
    if (activity instanceof LoadingHost) {
      this.host = (LoadingHost) activity;
    }
    dialog = new Dialog(activity);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    // cancelable is declared below, but field initializers run before this body, so it is already
    // false here.
    dialog.setCancelable(cancelable);
    Window window = dialog.getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    progress = new LoadingSpinnerView(activity);
    progress.setColor(ContextCompat.getColor(activity, R.color.progress_green));
    progress.setIndeterminateDrawable(new SpinningArcDrawable());
  }

  private Dialog dialog;
  private boolean cancelable = false;
  private LoadingSpinnerView progress;

  public synchronized void show() {
    if (showCount == 0) {
      // Only the first show checks the activity, and a destroyed one throws and leaves the count
      // at 0.
      if (activity.isDestroyed()) {
        throw new RuntimeException("activity isDestroyed");
      }
      dialog.setContentView(progress);
      dialog.show();
    }
    showCount++;
  }

  private LoadingHost host;
  public interface LoadingHost {

  }

  public synchronized void dismiss() {
    if (showCount == 0) {
      return;
    }
    // Example: show, show, dismiss leaves the dialog up with a count of 1, and the next dismiss
    // hides it. An exception while dismissing is swallowed and the count still drops.
    if (showCount == 1) {
      try {
        dialog.dismiss();
      } catch (Exception e) { }
    }
    showCount--;
  }

}
