/*
 * Builds a cancellable, title-less dialog around an inflated bottom-sheet layout, sized to the
 * screen width less a margin on each side. ButterKnife binds the title, the action rows and their
 * click handlers. Each of the four handlers forwards to the matching listener method and then
 * dismisses the dialog.
 */
package com.fennetec.tracker.dialogs.chat;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennetec.tracker.R;

import unnamed.DeviceUtils;

public class MessengerDialog {
    /**
     * Public so callers can show it; the constructor only builds it.
     */
    public Dialog dialog;
    /**
     * May be null; each click then only dismisses the dialog.
     */
    private ActionListener listener;

    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tvDeleteForEveryone) public TextView tvDeleteForEveryone;
    @BindView(R.id.tvCopy) public TextView tvCopy;
    @BindView(R.id.tvShare) public TextView tvShare;

    public MessengerDialog(String title, Activity activity, ActionListener listener) {
        this.listener = listener;

        View view = activity.getLayoutInflater().inflate(R.layout.fragment_bottom_messenger_dialog, null);
        // Must run before tvTitle is used, since it fills the fields and attaches the click
        // listeners through the generated binding.
        ButterKnife.bind(this, view);

        tvTitle.setText(title);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        if (window != null) {
            // The window background is made transparent so that only the inflated layout's own
            // drawing shows around the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        int screenWidth = DeviceUtils.getScreenSize(activity).x;
        // The shift doubles the margin, one per side. Example: a 1080 px screen and a 24 dp space
        // of 48 px gives 1080 − 96 = 984 px.
        int dialogWidth = screenWidth - (activity.getResources().getDimensionPixelSize(R.dimen.space_24) << 1);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dialogWidth,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view, layoutParams);
    }

    /**
     * The annotation carries no id; the click wiring by view id lives in
     * MessengerDialog_ViewBinding.
     */
    @OnClick
    void copyClick() {
        if (listener != null) {
            listener.onCopy();
        }
        dialog.dismiss();
    }

    @OnClick
    void shareClick() {
        if (listener != null) {
            listener.onShare();
        }
        dialog.dismiss();
    }

    @OnClick
    void deleteForEveryoneClick() {
        if (listener != null) {
            listener.onDeleteForEveryone();
        }
        dialog.dismiss();
    }

    @OnClick
    void deleteForMyselfClick() {
        if (listener != null) {
            listener.onDeleteForMyself();
        }
        dialog.dismiss();
    }

    /**
     * One callback per action row, each invoked just before the dialog dismisses.
     */
    public interface ActionListener {
        void onCopy();
        void onShare();
        void onDeleteForEveryone();
        void onDeleteForMyself();
    }
}
