/*
 * Sign-up step of email login, which collects a name and password for an email passed in at
 * creation and hands all three to the presenter. newInstance stores the email in the arguments
 * Bundle under PARAM_EMAIL, and parseArguments copies it into the email field, so the fragment
 * must be created through newInstance for signUp to receive it. Submission runs through
 * getStartedClick, from either the button or the password field's Done key. The presenter answers
 * through the show callbacks, which hide progress and show a red message, or through
 * onRequestSucceeded, which forwards success to a host implementing SignUpListener.
 */
package com.fennetec.tracker.ui.login.email.signup.view;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennetec.tracker.R;
import com.fennetec.tracker.views.CustomEditText;

import unnamed.LoginBaseFragment;
import unnamed.LoginEmailUiConfig;
import unnamed.LoginResultHandler;
import unnamed.SignUpActions;
import unnamed.SignUpView;

public final class LoginSignUpFragment extends LoginBaseFragment<SignUpView> implements SignUpActions {

    private static final String PARAM_EMAIL = "email";

    @BindView(R.id.et_name)
    CustomEditText etName;

    @BindView(R.id.et_password)
    CustomEditText etPassword;

    /**
     * Set only when the host context implements SignUpListener; it stays null otherwise, and a
     * successful sign-up is then not reported to anyone.
     */
    private SignUpListener listener;

    public String email;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_signup;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_login_signup;
    }

    @Override
    public String getTitle() {
        return LoginSignUpFragment.class.getSimpleName();
    }

    public LoginSignUpFragment() {
    }

    @Override
    public void onReady() {
        // Pressing Done on the keyboard in the password field submits exactly as the button does.
        etPassword.setOnDoneClickListener(this::getStartedClick);
        showKeyboard(etName);
    }

    public static LoginSignUpFragment newInstance(String email) {
        final LoginSignUpFragment fragment = new LoginSignUpFragment();
        final Bundle args = new Bundle();
        args.putString(PARAM_EMAIL, email);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void parseArguments(Bundle arguments) {
        email = arguments.getString(PARAM_EMAIL);
    }

    @Override
    public void attachHost(Context context) {
        super.attachHost(context);
        if (context instanceof SignUpListener) {
            listener = (SignUpListener) context;
        }
    }

    @OnClick
    void getStartedClick() {
        // Clears any earlier error and the keyboard before progress is shown; the progress stays
        // visible until an error callback or onRequestSucceeded hides it.
        hideMessage();
        hideKeyboard();
        clearFocus();
        showProgress();
        final String name = etName.getTextString();
        final String password = etPassword.getTextString();
        // The fields are passed as typed; checking for an empty name or a bad password is left to
        // the presenter, which answers through the show callbacks below.
        presenter.signUp(email, name, password);
    }

    @Override
    public void showEmptyName() {
        hideProgress();
        showMessage(R.string.error_invalid_name_message, R.color.red_color_light, R.color.error_dialog_text);
    }

    @Override
    public void setupToolbar() {
        ((LoginEmailUiConfig) getHolderView()).setTitleRes(R.string.title_login_email_registered);
    }

    @Override
    public void showEmptyPassword() {
        hideProgress();
        showMessage(R.string.error_message_invalid_email, R.color.red_color_light, R.color.error_dialog_text);
    }

    @Override
    public void showInvalidPassword() {
        hideProgress();
        showMessage(R.string.error_message_invalid_password, R.color.red_color_light, R.color.error_dialog_text);
    }

    @Override
    public void showWarning() {
        // Unlike the error callbacks, this leaves the progress indicator as it is.
        showMessage(R.string.tip_login_email);
    }

    @Override
    public void onRequestSucceeded() {
        hideProgress();
        if (listener != null) {
            listener.onLoginSucceeded();
        }
    }

    @Override
    public void onRequestFailed() {
        // no need to implement
    }

    public interface SignUpListener extends LoginResultHandler.Listener {
    }
}
