/*
 * Provides the screen for changing a password from three typed fields: the current password, the
 * new one and its repeat. onLoad clears focus, shows progress and hands all three strings to the
 * presenter, which validates them. The presenter reports back through one of the result methods,
 * and each of these hides the progress. Messages are shown through the host's
 * PasswordChangeListener, which is set only when the host implements it.
 */
package com.fennetec.tracker.ui.main.profile.password.view;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;

import com.fennetec.tracker.R;
import com.fennetec.tracker.views.CustomEditText;

import unnamed.ChangePasswordPresenter;
import unnamed.ChangePasswordView;
import unnamed.ExpandableHeaderHolder;
import unnamed.StatusFragment;

public class MainChangePasswordFragment extends StatusFragment<ChangePasswordPresenter> implements ChangePasswordView {

    /**
     * Declares no methods of its own. It lets the host be recognised in attachHost and gives
     * access to the inherited Callbacks, such as showMessageText.
     */
    public interface PasswordChangeListener extends Callbacks {

    }

    @BindView(R.id.et_current)
    CustomEditText etCurrent;
    @BindView(R.id.et_new)
    CustomEditText etNew;
    @BindView(R.id.et_new_repeat)
    CustomEditText etNewRepeat;

    /**
     * Stays null when the host does not implement PasswordChangeListener, and the message-showing
     * methods would then throw.
     */
    private PasswordChangeListener listener;

    public static MainChangePasswordFragment newInstance() {
        Bundle args = new Bundle();

        MainChangePasswordFragment fragment = new MainChangePasswordFragment();
        // The arguments bundle is empty; the fragment takes no parameters.
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public String getTitle() {
        return "MainChangePasswordFragment";
    }

    /**
     * Nothing to set up: the screen holds only what the user types.
     */
    @Override
    public void onReady() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_change_password;
    }

    @Override
    public int getTitleResId() {
        return R.string.screen_change_password;
    }

    @Override
    public void attachHost(Context context) {
        super.attachHost(context);

        if (context instanceof PasswordChangeListener) {
            this.listener = (PasswordChangeListener) context;
        }
    }

    @Override
    public void setupToolbar() {
        // Assumes the holder view is an ExpandableHeaderHolder, as the cast requires.
        ExpandableHeaderHolder titleBar = (ExpandableHeaderHolder) getHolderView();
        titleBar.setTitleRes(R.string.change_password_title);

        titleBar.setLeftActionVisible(true);
        titleBar.setRightActionVisible(true, true);

        titleBar.setLeftIcon(R.drawable.ic_toolbar_back);
        titleBar.setRightIcon(R.drawable.ic_toolbar_done);
    }

    @Override
    public void onLoad() {
        // No checks happen here: even empty fields are sent. Emptiness, validity and mismatch are
        // left to the presenter, which reports them through the show*Error methods.
        etCurrent.clearFocus();
        etNew.clearFocus();
        etNewRepeat.clearFocus();

        showProgress();
        presenter.changePassword(
                etCurrent.getTextString(),
                etNew.getTextString(),
                etNewRepeat.getTextString()
        );
    }

    @Override
    public void showEmptyFieldsError() {
        showErrorMessage(R.string.error_wrong_password);
    }

    @Override
    public void showInvalidPasswordError() {
        showErrorMessage(R.string.change_password_error);
    }

    @Override
    public void showPasswordMismatchError() {
        showErrorMessage(R.string.change_password_mismatch);
    }

    @Override
    public void showSuccess() {
        // Success and network errors only hide the progress and show no message.
        hideProgress();
    }

    @Override
    public void showNetworkError() {
        hideProgress();
    }

    @Override
    public void showWrongPasswordError() {
        // Hides progress and then shows the text directly through the listener, the same way
        // showErrorMessage does.
        hideProgress();
        listener.showMessageText(getString(R.string.change_password_done));
    }

    private void showErrorMessage(int messageId) {
        // Progress is hidden before the message, so each error callback ends the request started
        // in onLoad.
        hideProgress();
        listener.showMessageText(getString(messageId));
    }
}
