/*
 * Connects LoginSignInFragment to its layout. The constructor requires the welcome text, password
 * field, get-started button and forgot-password button in the source view. It stores the welcome
 * text and password field on the fragment and sends the two buttons' clicks to getStartedClick and
 * forgotPasswordClick. unbind clears both fields, removes both click listeners and nulls the
 * target, so a second call throws IllegalStateException.
 */
package com.fennetec.tracker.ui.login.email.signin.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;
import com.fennetec.tracker.views.CustomEditText;

import unnamed.ViewClickListener;
import butterknife.internal.Utils;

public final class LoginSignInFragment_ViewBinding implements Unbinder {
    private LoginSignInFragment target;

    private View getStartedView;

    private View forgotPasswordView;

    public LoginSignInFragment_ViewBinding(final LoginSignInFragment target, View source) {
        this.target = target;

        View view;
        target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", CustomEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_get_started, "method 'getStartedClick'");
        getStartedView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(
                      View v) {
                target.getStartedClick();
            }
        });
        // The local view is reused for the second button, whose reference is kept in
        // forgotPasswordView so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.btn_forgot_password, "method 'forgotPasswordClick'");
        forgotPasswordView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(
                      View v) {
                target.forgotPasswordClick();
            }
        });
    }

    @Override
    public void unbind() {
        LoginSignInFragment target = this.target;
        // Fails on a repeated call, because the first call already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWelcome = null;
        target.etPassword = null;

        getStartedView.setOnClickListener(null);
        getStartedView = null;
        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;
    }
}
