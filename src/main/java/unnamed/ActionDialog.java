/*
 * Builds, entirely in its constructor, a borderless, cancelable Dialog with a title and one action
 * label, both filled in with castName. Tapping the action passes castId to the listener and then
 * closes the Dialog. Callers show the Dialog through the public dialog field.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class ActionDialog {
    public Dialog dialog;

    public ActionDialog(Activity activity, String castName, int castId, ActionListener actionListener) {
        ActionDialog actionDialog = this;
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_action, null);
        TextView titleView = view.findViewById(R.id.action_dialog_title);
        TextView actionView = view.findViewById(R.id.action_dialog_action);
        titleView.setText(activity.getString(R.string.action_dialog_title, castName));
        actionView.setText(activity.getString(R.string.action_dialog_action, castName));
        // castId and the listener are captured by the lambda, so each dialog reports the id it was
        // built with.
        actionView.setOnClickListener(clicked -> actionDialog.onActionClicked(actionListener, castId, clicked));
        this.dialog = new Dialog(activity);
        this.dialog.requestWindowFeature(1);
        this.dialog.setCancelable(true);
        Window window = this.dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        // The width is the screen width minus twice the wide side margin; for example, 1080 - 2 ×
        // 40 = 1000 px.
        int width = DeviceUtils.getScreenSize(activity).x - (activity.getResources().getDimensionPixelSize(R.dimen.dialog_wide_side_margin) << 1);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, -2);
        this.dialog.setContentView(view, params);
    }

    private void onActionClicked(ActionListener actionListener, int castId, View view) {
        if (actionListener != null) {
            actionListener.onClick(castId);
        }

        // Dismisses only while the Dialog is showing, so a listener that already closed it is not
        // dismissed a second time.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

    }

    public interface ActionListener {
        void onClick(int castId);
    }
}
