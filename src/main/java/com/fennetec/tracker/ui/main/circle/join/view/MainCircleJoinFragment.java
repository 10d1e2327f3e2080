/*
 * Screen for typing an invite code to join a circle, which can start prefilled from its arguments.
 * The masked input reports edits and completion to this fragment, and the fragment forwards them
 * to the presenter. Completion or a tap on the action view submits the code with progress shown.
 * The presenter answers through showMembers, showInvalidCode, showAlreadyJoined or showError, and
 * each of these hides progress. On success, the code and the two member name lists go to the
 * JoinHost.
 */
package com.fennetec.tracker.ui.main.circle.join.view;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennetec.tracker.R;
import com.fennetec.tracker.views.MaskedInviteCodeLinearLayout;

import java.util.ArrayList;

import unnamed.ExpandableHeaderHolder;
import unnamed.InviteCodeEntryPresenter;
import unnamed.InviteCodeEntryView;
import unnamed.StatusFragment;

public class MainCircleJoinFragment extends StatusFragment<InviteCodeEntryPresenter> implements InviteCodeEntryView, MaskedInviteCodeLinearLayout.InviteCodeChangeListener {

    @BindView(R.id.mask_code) MaskedInviteCodeLinearLayout maskedInviteCodeLinearLayout;
    @BindView(R.id.tv_action) TextView tvAction;
    @BindView(R.id.root_view) ConstraintLayout rootView;

    private JoinHost hostListener;
    /**
     * Code taken from the arguments. It is null when none was supplied, which makes onReady wait
     * for manual entry.
     */
    private String inviteCode;

    public static MainCircleJoinFragment newInstance() {
        return newInstanceWithCode((String) null);
    }

    public static MainCircleJoinFragment newInstanceWithCode(String inviteCode) {
        MainCircleJoinFragment fragment = new MainCircleJoinFragment();
        Bundle bundle = new Bundle();
        // A null or empty code is not stored, so parseArguments reads null and onReady takes the
        // manual-entry branch.
        if (!TextUtils.isEmpty(inviteCode)) {
            bundle.putString("key_invite_code", inviteCode);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final String getTitle() {
        return "MainCircleJoinFragment";
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_invite_code;
    }

    @Override
    public final int getTitleResId() {
        return R.string.dialog_circle_join_title;
    }

    @Override
    public final int getSoftInputMode() {
        return InputType.TYPE_NUMBER_VARIATION_PASSWORD;
    }

    @Override
    public final void onReady() {
        rootView.requestFocus();
        maskedInviteCodeLinearLayout.setOnTextChangeListener(this);

        // With a supplied code, the field is filled and submitted at once, without any user tap.
        if (!TextUtils.isEmpty(inviteCode)) {
            maskedInviteCodeLinearLayout.setInviteCodeInitial(inviteCode);
            showProgress();
            presenter.onCodeEntered(inviteCode);
        } else {
            maskedInviteCodeLinearLayout.focusFirstField();
        }
    }

    @Override
    public final void parseArguments(Bundle arguments) {
        // Defaults to null when the key was never written.
        inviteCode = arguments.getString("key_invite_code", null);
    }

    @Override
    public final void attachHost(Context context) {
        super.attachHost(context);

        // hostListener stays null when the context does not implement JoinHost.
        if (context instanceof JoinHost) {
            hostListener = (JoinHost) context;
        }
    }

    @Override
    public final void setupToolbar() {
        ExpandableHeaderHolder headerHolder = (ExpandableHeaderHolder) getHolderView();
        headerHolder.setTitleRes(R.string.dialog_circle_join_header);
        headerHolder.setLeftActionVisible(true);
        headerHolder.setRightActionVisible(false, true);
        headerHolder.setLeftIcon(R.drawable.ic_arrow_back_24dp);
    }

    @Override
    public final void onCodeChanged(String code, boolean isInputSufficient) {
        // Each edit and its sufficiency flag are passed to the presenter unchanged.
        presenter.onCodeChanged(code, isInputSufficient);
    }

    @OnClick(R.id.tv_action)
    void actionClick() {
        // The code is read from the input at click time, not from inviteCode, so edits made after
        // a prefill are what gets sent.
        showProgress();
        presenter.onCodeEntered(maskedInviteCodeLinearLayout.getInviteCode());
    }

    @Override
    public final void onCodeComplete(String code) {
        // The presenter sees the completion first, then the same submit path as a manual tap runs.
        presenter.onCodeComplete(code);
        actionClick();
    }

    @Override
    public final void showLoading(boolean enabled) {
        // tvAction is null once the binding has been unbound, so a late call does nothing.
        if (tvAction == null) {
            return;
        }

        tvAction.setEnabled(enabled);
    }

    @Override
    public final void showMembers(ArrayList<String> adults, ArrayList<String> children) {
        showMessage(R.string.fragment_connections_invitations_pending_approval);
        hideProgress();

        hostListener.submitInvite(maskedInviteCodeLinearLayout.getInviteCode(), adults, children);
    }

    @Override
    public final void showError() {
        hideProgress();
    }

    @Override
    public final void showInvalidCode() {
        showMessage(R.string.fragment_connections_invalid_invite_code_message);
        hideProgress();

        // An invalid code closes this screen after the message is shown.
        dismiss();
    }

    @Override
    public final void showAlreadyJoined() {
        hostListener.showMessageText(getString(R.string.invite_code_already_joined));
        showMessage(R.string.fragment_connections_already_member_message);
        hideProgress();
    }

    /**
     * Host contract for a successful lookup, together with the StatusFragment callbacks.
     */
    public interface JoinHost extends StatusFragment.Callbacks {
        void submitInvite(String inviteCode, ArrayList<String> adults, ArrayList<String> children);
    }
}
