/*
 * Collects the user's email as the first login step. The field is prefilled from the arguments,
 * then focused with the keyboard shortly after the view is ready. The continue button or the
 * keyboard's done action submits the field. Submitting stores the typed text and asks the
 * presenter to check it. The presenter answers through one of the show methods or onEmailChecked,
 * each of which first ends the progress indicator. The check result goes to the hosting context
 * when that context implements Listener.
 */
package com.fennetec.tracker.ui.login.email.email.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennetec.tracker.R;
import com.fennetec.tracker.views.CustomEditText;

import unnamed.EmailSignInActions;
import unnamed.EmailSignInView;
import unnamed.LoginBaseFragment;
import unnamed.LoginEmailUiConfig;

public final class LoginEmailFragment extends LoginBaseFragment<EmailSignInView>
        implements EmailSignInActions {

    @BindView(R.id.et_email)
    CustomEditText etEmail;
    /**
     * Holds the address from the arguments until the first submit, then the text most recently
     * submitted.
     */
    private String presetEmail;
    private Listener listener;

    public static LoginEmailFragment createEmpty() {
        return newInstance(null);
    }

    public static LoginEmailFragment newInstance(String email) {
        LoginEmailFragment fragment = new LoginEmailFragment();
        Bundle args = new Bundle();
        // The key is written only for a non-null email, so createEmpty leaves the arguments empty
        // and parseArguments reads back null.
        if (email != null) {
            args.putString("email", email);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_email;
    }

    @Override
    public String getTitle() {
        return "LoginEmailFragment";
    }

    @Override
    public int getTitleResId() {
        return R.string.title_toolbar_sign_in;
    }

    @Override
    public void onReady() {
        etEmail.setOnDoneClickListener(this::continueClick);
        // Posted 200 ms ahead, so focus and keyboard come after this method, including the prefill
        // below, has finished.
        new Handler().postDelayed(() -> focusEmailField(), 200);

        if (presetEmail != null) {
            etEmail.setText(presetEmail);
        }
    }

    // Display keyboard
    private void focusEmailField() {
        showKeyboard(etEmail);
    }

    @Override
    public void parseArguments(Bundle args) {
        presetEmail = args.getString("email");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With a host that is not a Listener, listener stays null and check results are not passed
        // on.
        if (context instanceof Listener) {
            listener = (Listener) context;
        }
    }

    @Override
    public void setupToolbar() {
        final LoginEmailUiConfig uiConfig = (LoginEmailUiConfig) getHolderView();
        uiConfig.setTitleRes(R.string.file_loading_status_app_fatal_error);
    }

    @Override
    public void showInvalidEmail() {
        hideProgress();
        showMessage(R.string.txt_sth_wrong, R.color.toast_message_text_color, R.drawable.group4);

    }

    @Override
    public void onEmailChecked(boolean exist, String name, String email) {
        hideProgress();
        if (listener != null) {
            listener.onEmailChecked(exist, name, presetEmail);
        }
    }

    @Override
    public void showEmptyEmailError() {
        hideProgress();
    }

    @Override
    public void showUnknownError() {
        hideProgress();
        showMessage(R.string.txt_wait_sometime_and_try_again, R.color.toast_message_text_color, R.drawable.group4);
    }

    @OnClick
    void continueClick() {
        hideMessage();
        hideKeyboard();
        clearFocus();
        showProgress();
        // Overwrites the preset, so later callbacks use the address just submitted.
        presetEmail = etEmail.getTextString();
        presenter.checkEmail(presetEmail);
    }

    /**
     * Listener that responds to user progression through email collection step of sign in flow.
     */
    public interface Listener {
        void onEmailChecked(boolean exist, String name, String email);
    }
}
