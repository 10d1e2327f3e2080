/*
 * Connects LoginForgotPasswordFragment to its layout. The constructor requires the email field and
 * submit button in the source view, stores the field on the fragment and sends each button click
 * to submitClick. unbind removes the click listener and clears both references. It throws if
 * called twice, because the first call clears the target.
 */
package com.fennetec.tracker.ui.login.email.forgot.view;

import android.view.View;

import butterknife.Unbinder;

import com.fennetec.tracker.R;
import com.fennetec.tracker.views.CustomEditText;

import unnamed.ViewClickListener;
import butterknife.internal.Utils;

public final class LoginForgotPasswordFragment_ViewBinding implements Unbinder {
    private LoginForgotPasswordFragment target;

    private View submitView;

    public LoginForgotPasswordFragment_ViewBinding(final LoginForgotPasswordFragment target, View source) {
        this.target = target;

        View view;
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.login_forgot_password_email, "field 'etEmail'", CustomEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submitClick'");
        submitView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(
                      View v) {
                target.submitClick();
            }
        });
    }

    @Override
    public void unbind() {
        LoginForgotPasswordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etEmail = null;

        // Removing the listener keeps the button from calling into a fragment that is no longer
        // bound.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
