/*
 * Collects texts, an icon, listeners and a cancelable flag through chained setters. On the first
 * show() it inflates a layout, binds those values into it and wraps it in a borderless Dialog
 * sized to the screen width minus two side margins. Subclasses change the layout by overriding
 * getLayoutResId and bindContent, and change what the negative button does by overriding
 * onNegativeClicked. Setters that take resource ids resolve them at once through the weakly held
 * Activity, so they throw, like show(), once that Activity is gone. The Dialog is built only once,
 * so values set after the first show() never reach it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class AbstractDialogBuilder implements DialogBuilder {
    /**
     * Held weakly so a builder kept around longer than its screen does not keep the Activity
     * alive; the empty reference is replaced in the constructor.
     */
    private WeakReference<Activity> activityRef = new WeakReference<>(null);
    protected String title;
    public String message;
    private String negativeText;
    private String positiveText;
    private ClickListener negativeListener;
    public ClickListener positiveListener;
    private int iconResId;
    /**
     * Starts true and the only assignment here also sets true; the field is private, so no
     * subclass can switch it off.
     */
    private boolean cancelable = true;
    /**
     * Created lazily by the first show() and reused afterwards; it stays null until then, which is
     * why dismiss() and the positive handler check it.
     */
    private Dialog dialog;

    protected AbstractDialogBuilder(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public final DialogBuilder setTitle(int titleRes) {
        // The string is resolved immediately rather than at show(), so the Activity must still be
        // reachable at this point.
        this.title = getActivity().getString(titleRes);
        return this;
    }

    public final DialogBuilder setMessage(int msgRes) {
        this.message = getActivity().getString(msgRes);
        return this;
    }

    @Override
    public final DialogBuilder setNegativeText(int negTextRes) {
        this.negativeText = getActivity().getString(negTextRes);
        return this;
    }

    @Override
    public final DialogBuilder setPositiveText(int posTextRes) {
        this.positiveText = getActivity().getString(posTextRes);
        return this;
    }

    @Override
    public final DialogBuilder setCancelable() {
        this.cancelable = true;
        return this;
    }

    @Override
    public DialogBuilder setNegativeListener(ClickListener listener) {
        this.negativeListener = listener;
        return this;
    }

    @Override
    public final DialogBuilder setPositiveListener(ClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    @Override
    public final void show() {
        // Builds the view and Dialog only on the first call; later calls just re-show the same
        // Dialog.
        if (this.dialog == null) {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            // Inflated without a parent; its width comes from the LayoutParams passed to
            // setContentView below.
            View view = inflater.inflate(getLayoutResId(), null);
            // Binding runs before the Dialog exists, so overrides of bindContent must not rely on
            // this.dialog.
            bindContent(view, inflater);
            Activity activity = getActivity();
            this.dialog = new Dialog(activity);
            // 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView, or the
            // framework throws.
            this.dialog.requestWindowFeature(1);
            this.dialog.setCancelable(this.cancelable);
            // A cancel from back press or an outside tap runs the positive listener, not the
            // negative one.
            this.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public final void onCancel(DialogInterface dialog) {
                    if (AbstractDialogBuilder.this.positiveListener != null) {
                        AbstractDialogBuilder.this.positiveListener.onClick();
                    }

                }
            });
            Window window = this.dialog.getWindow();
            if (window != null) {
                // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own
                // background is visible.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

            Resources resources = activity.getResources();
            // Shifting left by one doubles the margin, so one margin is taken off each side; for
            // example, a 1080 px wide screen with a 24 px margin gives 1080 - 48 = 1032 px.
            int width = DeviceUtils.getScreenSize(activity).x - (resources.getDimensionPixelOffset(R.dimen.dialog_side_margin) << 1);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
            this.dialog.setContentView(view, params);
        }

        this.dialog.show();
    }

    @Override
    public final DialogBuilder setIconResource(int iconRes) {
        this.iconResId = iconRes;
        return this;
    }

    public final void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }

    }

    protected int getLayoutResId() {
        return R.layout.dialog_base;
    }

    protected void bindContent(View view, LayoutInflater inflater) {
        TextView titleView = view.findViewById(R.id.dialog_title_view);
        TextView msgView = view.findViewById(R.id.dialog_msg_view);
        ImageView iconView = view.findViewById(R.id.dialog_icon_view);
        FrameLayout actionLayout = view.findViewById(R.id.dialog_action_layout);
        // 8 is View.GONE, so a missing title takes up no space instead of leaving a blank row.
        if (this.title == null) {
            titleView.setVisibility(8);
        } else {
            titleView.setText(this.title);
        }

        if (this.message == null) {
            msgView.setVisibility(8);
        } else {
            msgView.setText(this.message);
        }

        // 0 is the unset int default and is treated as no icon.
        if (this.iconResId == 0) {
            iconView.setVisibility(8);
        } else {
            iconView.setImageResource(this.iconResId);
        }

        // Setting a positive listener is what selects the two-button layout; without one,
        // positiveText is never shown.
        boolean isDual = this.positiveListener != null;
        View actionView = inflater.inflate(isDual ? R.layout.dialog_buttons_dual : R.layout.dialog_buttons_single, null);
        actionLayout.addView(actionView);
        // The button is found from the root view after addView, so both button layouts must
        // contain dialog_neg_text_view.
        TextView negTextView = view.findViewById(R.id.dialog_neg_text_view);
        negTextView.setText(this.negativeText);
        negTextView.setOnClickListener(clicked -> onNegativeButtonClick(clicked));
        if (isDual) {
            TextView posTextView = view.findViewById(R.id.dialog_pos_text_view);
            posTextView.setText(this.positiveText);
            posTextView.setOnClickListener(clicked -> onPositiveButtonClick(clicked));
        }

    }

    private void onNegativeButtonClick(View view) {
        onNegativeClicked();
    }

    /**
     * Default negative behavior: run the listener if one is set, then dismiss. Overrides replace
     * the whole sequence, including the dismiss.
     */
    protected void onNegativeClicked() {
        if (this.negativeListener != null) {
            this.negativeListener.onClick();
        }

        this.dismiss();
    }

    /**
     * The positive path cannot be overridden: it runs the listener, then closes the Dialog.
     */
    private void onPositiveButtonClick(View view) {
        if (this.positiveListener != null) {
            this.positiveListener.onClick();
        }

        if (this.dialog != null) {
            this.dialog.dismiss();
        }

    }

    /**
     * Throws a NullPointerException with a message once the weak reference has been cleared,
     * rather than returning null to the callers.
     */
    private Activity getActivity() {
        Activity activity = this.activityRef.get();
        if (activity == null) {
            throw new NullPointerException("Activity == null");
        } else {
            return activity;
        }
    }
}
