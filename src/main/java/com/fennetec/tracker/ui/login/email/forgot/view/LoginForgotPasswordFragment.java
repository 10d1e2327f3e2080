/*
 * Shows the password-reset step. The email passed in the arguments fills the field when the view
 * is ready. The submit button or the keyboard's done action sends the field's current text to the
 * presenter's email check. The presenter answers through the show methods. Each of them hides the
 * progress indicator first and then shows a message with its own text, color and icon resources.
 */
package com.fennetec.tracker.ui.login.email.forgot.view;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennetec.tracker.R;
import com.fennetec.tracker.views.CustomEditText;

import unnamed.EmailCheckActions;
import unnamed.EmailCheckView;
import unnamed.LoginBaseFragment;
import unnamed.LoginEmailUiConfig;

public final class LoginForgotPasswordFragment extends LoginBaseFragment<EmailCheckView> implements EmailCheckActions {

    @BindView(R.id.login_forgot_password_email)
    CustomEditText etEmail;
    private String presetEmail;
    private Listener listener;

    public static LoginForgotPasswordFragment newInstance(String email) {
        LoginForgotPasswordFragment fragment = new LoginForgotPasswordFragment();
        Bundle args = new Bundle();
        // Unlike the email step, the key is written even for a null email, and onReady sets
        // whatever parseArguments read back.
        args.putString("email", email);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_forgot_password;
    }

    @Override
    public String getTitle() {
        return "LoginForgotPasswordFragment";
    }

    @Override
    public int getTitleResId() {
        return R.string.title_toolbar_forgot_password;
    }

    @Override
    public void onReady() {
        etEmail.setOnDoneClickListener(this::submitClick);
        etEmail.setText(presetEmail);
    }

    @Override
    public void parseArguments(Bundle args) {
        presetEmail = args.getString("email");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Listener) {
            listener = (Listener) context;
        }
    }

    @Override
    public void setupToolbar() {
        final LoginEmailUiConfig uiConfig = (LoginEmailUiConfig) getHolderView();
        uiConfig.setTitleRes(R.string.forgot_password_sent);
    }

    @Override
    public void showInvalidEmail() {
        hideProgress();
        showMessage(R.string.txt_not_email_format, R.color.toast_message_text_color, R.drawable.group4);
    }

    @Override
    public void showEmailCheckPassed() {
        hideProgress();
        showMessage(R.string.txt_email_address_not_found, R.color.toast_warning_color, R.drawable.group2);
    }

    @Override
    public void showUnknownError() {
        hideProgress();
        showMessage(R.string.txt_something_went_wrong, R.color.toast_error_background, R.color.toast_error_text);
    }

    @OnClick
    void submitClick() {
        hideMessage();
        hideKeyboard();
        // Message, keyboard and focus are cleared before progress shows, so an earlier result is
        // not left on screen while the check runs.
        clearFocus();
        showProgress();
        // Read at submit time, so any edit made after the prefill is what gets checked.
        final String email = etEmail.getTextString();
        presenter.checkEmail(email);
    }

    public interface Listener {

    }
}
