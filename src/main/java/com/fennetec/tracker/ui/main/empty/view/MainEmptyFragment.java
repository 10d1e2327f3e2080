/*
 * Shows an empty-state screen for one notification category and lets the user act on it. The
 * category is read from the arguments in parseArguments; setupToolbar then picks the toolbar
 * title, onReady fills the hint, action label and logo, and actionClick notifies the host and
 * shows a message. All three switch on the same type field, so parseArguments must have set it
 * first; a switch on a null enum throws NullPointerException. The host activity is reached only
 * through the listener captured in attachHost.
 */
package com.fennetec.tracker.ui.main.empty.view;

import com.fennetec.tracker.R;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import unnamed.NotificationType;
import unnamed.BaseTitleFragment;
import unnamed.ListItemHolder;
import unnamed.StatusFragment;
import unnamed.MainEmptyPresenter;
import unnamed.MainEmptyView;
import unnamed.TitleBar;

/**
 * Placeholder screen whose toolbar title, hint, action label and logo all depend on the
 * NotificationType read from the arguments.
 */
public class MainEmptyFragment extends StatusFragment<MainEmptyPresenter> implements MainEmptyView {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    @BindView(R.id.tv_hint)
    TextView tvHint;

    @BindView(R.id.tv_action)
    TextView tvAction;

    /**
     * Set only by parseArguments and read by every switch below; stays null until then.
     */
    private NotificationType type;

    /**
     * Assigned in attachHost only when the host context implements EmptyActionListener; otherwise
     * it keeps its default of null.
     */
    private EmptyActionListener listener;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_main_empty;
    }

    /**
     * The type is stored as its int value under "type", and readArguments turns it back with
     * NotificationType.parse, so both must use the same key.
     */
    public static MainEmptyFragment newInstance(NotificationType type) {
        MainEmptyFragment fragment = new MainEmptyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type.getValue());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void attachHost(Context context) {
        super.attachHost(context);
        // A host of any other type leaves listener as it was, so attaching to such a host changes
        // nothing here.
        if (context instanceof EmptyActionListener) {
            listener = (EmptyActionListener) context;
        }
    }

    @Override
    public final int getTitleResId() {
        return R.string.screen_empty;
    }

    @Override
    public final void setupToolbar() {
        int title;
        // Each of the five handled types maps to its own title string. A type without a case here
        // reaches default and throws, so a new NotificationType constant needs a case here and in
        // onReady.
        switch (type) {
            case CHECK_IN:
                title = R.string.empty_check_in_title;
                break;
            case HELP_ALERT:
                title = R.string.empty_help_alert_title;
                break;
            case CHAT:
                title = R.string.empty_chat_title;
                break;
            case BATTERY_ALERT:
                title = R.string.empty_battery_alert_title;
                break;
            case SPEED_LIMIT:
                title = R.string.empty_speed_limit_title;
                break;
            default:
                throw new RuntimeException("Implement all enum values");
        }

        // The holder view is cast to TitleBar, so a holder of any other view type throws
        // ClassCastException here.
        TitleBar mainToolbar = (TitleBar) getHolderView();

        mainToolbar.setTitleRes(title);
        mainToolbar.setLeftActionVisible(true);
        mainToolbar.setRightActionVisible(false, true);
        mainToolbar.setLeftIcon(R.drawable.ic_toolbar_back);
    }

    @Override
    public final void parseArguments(Bundle bundle) {
        // Bundle.getInt returns 0 when the key is absent, so a bundle without "type" hands 0 to
        // NotificationType.parse.
        int typeValue = bundle.getInt("type");
        type = NotificationType.parse(typeValue);
    }

    @OnClick(R.id.tv_action)
    void actionClick() {
        // -1 marks that no case matched. Because this switch has no default, an unhandled type
        // skips both the listener call and the message instead of throwing as setupToolbar and
        // onReady do.
        int messageRes = -1;
        switch (type) {
            case CHECK_IN:
                // In each case the host is notified first and the message is shown afterwards,
                // once the switch ends.
                listener.onActionClicked();
                messageRes = R.string.empty_check_in_message;
                break;
            case HELP_ALERT:
                listener.onActionClicked();
                messageRes = R.string.empty_help_alert_message;
                break;
            case CHAT:
                listener.onActionClicked();
                messageRes = R.string.empty_chat_message;
                break;
            case BATTERY_ALERT:
                listener.onActionClicked();
                messageRes = R.string.empty_battery_alert_message;
                break;
            case SPEED_LIMIT:
                listener.onActionClicked();
                messageRes = R.string.empty_speed_limit_message;
                break;

        }
        if (messageRes != -1) {
            showMessage(messageRes);
        }

    }

    @Override
    public final void onReady() {
        String hint;
        int actionText;
        int logo;

        switch (type) {
            case CHECK_IN:
                hint = getString(R.string.empty_check_in_hint);
                actionText = R.string.empty_check_in_action;
                logo = R.drawable.logo_empty_check_in;
                break;

            case HELP_ALERT:
                hint = getString(R.string.empty_help_alert_hint);
                actionText = R.string.empty_help_alert_action;
                logo = R.drawable.logo_empty_help_alert;
                break;

            case CHAT:
                hint = getString(R.string.empty_chat_hint);
                actionText = R.string.empty_chat_action;
                logo = R.drawable.logo_empty_chat;
                break;

            case BATTERY_ALERT:
                // The presenter's index selects one entry of the battery_alert_thresholds string
                // array, which is formatted into the hint. For example, index 2 picks the third
                // entry. The index must be below the array length or
                // ArrayIndexOutOfBoundsException is thrown.
                int battery = presenter.getBatteryThresholdIndex();
                hint = getString(R.string.empty_battery_alert_hint, getResources()
                        .getStringArray(R.array.battery_alert_thresholds)[battery]);

                actionText = R.string.empty_battery_alert_action;
                logo = R.drawable.logo_empty_battery_alert;
                break;

            case SPEED_LIMIT:
                hint = getString(R.string.empty_speed_limit_hint);
                actionText = R.string.empty_speed_limit_action;
                logo = R.drawable.logo_empty_speed_limit;
                break;
            default:
                throw new RuntimeException("Implement all enum values");
        }

        // The hint is already a resolved String because of the format argument, while the action
        // label and logo are still resource ids passed to their resource overloads.
        tvHint.setText(hint);
        tvAction.setText(actionText);
        ivLogo.setImageResource(logo);

    }

    /**
     * Implemented by the host activity to receive action-label clicks, since the fragment itself
     * performs no navigation.
     */
    public interface EmptyActionListener {
        void onActionClicked();
    }

    @Override
    public final String getTitle() {
        // This fixed name is separate from both getTitleResId and the type-dependent toolbar
        // title.
        return "MainEmptyFragment";
    }
}
