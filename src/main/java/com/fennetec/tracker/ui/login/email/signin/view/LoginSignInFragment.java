/*
 * Asks an existing user for a password after the email step. The arguments supply the email and
 * the name shown in the welcome line. The get-started button or the keyboard's done action signs
 * in with that email and the typed password. The presenter reports back through the show and
 * request callbacks, each of which hides progress. A response that is not successful shows the
 * mismatch message here, while a successful one goes to the base class. On success the host
 * Listener hears that login succeeded, and the forgot-password button hands the host the same
 * email.
 */
package com.fennetec.tracker.ui.login.email.signin.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennetec.tracker.R;
import com.fennetec.tracker.views.CustomEditText;

import unnamed.LoginBaseFragment;
import unnamed.LoginEmailUiConfig;
import unnamed.LoginResultHandler;
import unnamed.PasswordSignInActions;
import unnamed.PasswordSignInView;
import unnamed.RestResponse;

public final class LoginSignInFragment extends LoginBaseFragment<PasswordSignInView>
        implements PasswordSignInActions {

    @BindView(R.id.et_password)
    CustomEditText etPassword;
    /**
     * Public because the host activity reads it on a back press to return to email entry with this
     * address.
     */
    public String email;
    private String name;
    private Listener listener;
    @BindView(R.id.tv_welcome)
    TextView tvWelcome;

    public static LoginSignInFragment newInstance(String email, String name) {
        LoginSignInFragment fragment = new LoginSignInFragment();
        Bundle args = new Bundle();
        args.putString("email", email);
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_sign_in;
    }

    @Override
    public String getTitle() {
        return "LoginSignInFragment";
    }

    @Override
    public int getTitleResId() {
        return R.string.title_toolbar_sign_in_to_waypoint;
    }

    @Override
    public void onReady() {
        etPassword.setOnDoneClickListener(this::getStartedClick);
        // The name fills the welcome string's format argument.
        tvWelcome.setText(getString(R.string.txt_login_welcome, name));
        // Unlike the email step, the keyboard opens at once rather than after a delay.
        showKeyboard(etPassword);
    }

    @Override
    public void showWarning() {
    }

    @Override
    public void onRequestFailed() {
        hideProgress();
    }

    @Override
    public void onRequestSucceeded() {
        hideProgress();
        if (listener != null) {
            listener.onLoginSucceeded();
        }
    }

    @Override
    public void parseArguments(Bundle args) {
        name = args.getString("name");
        email = args.getString("email");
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
        uiConfig.setTitleRes(R.string.file_loading_status_email_error);
    }

    @Override
    public void showInvalidPassword() {
        hideProgress();
        showMessage(R.string.txt_your_email_and_password_do_not_match, R.color.toast_message_request_color, R.drawable.group5);
    }

    @Override
    public void showUnknownError() {
        hideProgress();
        showMessage(R.string.error_wrong_password, R.color.toast_message_request_color, R.drawable.group5);
    }

    @Override
    public void onResponse(RestResponse cloneResponse) {
        // Any response without success is shown as an email/password mismatch; only successful
        // ones reach the base handling.
        if (!cloneResponse.isSuccess()) {
            hideProgress();
            showMessage(R.string.txt_your_email_and_password_do_not_match, R.color.toast_message_request_color, R.drawable.group5);
        } else {
            super.onResponse(cloneResponse);
        }
    }

    @OnClick
    void getStartedClick() {
        hideMessage();
        hideKeyboard();
        showProgress();
        clearFocus();
        final String password = etPassword.getTextString();
        // The email comes from the arguments, since this screen has no email field.
        presenter.signIn(email, password);
    }

    @OnClick
    void forgotPasswordClick() {
        if (listener != null) {
            // Passes the same email on, so the host can open the reset screen with it.
            listener.onForgotPassword(email);
        }
    }

    public interface Listener extends LoginResultHandler.Listener {
        void onForgotPassword(String email);
    }
}
