/*
 * Connects LoginEmailFragment to its inflated layout. The constructor looks up the required email
 * field and continue button in the source view. It stores the field on the fragment and sends each
 * button click to continueClick. unbind undoes this.
 */
package com.fennetec.tracker.ui.login.email.email.view;

import android.view.View;

import butterknife.Unbinder;

import com.fennetec.tracker.R;
import com.fennetec.tracker.views.CustomEditText;

import unnamed.ViewClickListener;
import butterknife.internal.Utils;

public final class LoginEmailFragment_ViewBinding implements Unbinder {
    private LoginEmailFragment target;

    private View continueView;

    public LoginEmailFragment_ViewBinding(final LoginEmailFragment target, View source) {
        this.target = target;

        View view;
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", CustomEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_continue, "method 'continueClick'");
        continueView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(
                      View v) {
                target.continueClick();
            }
        });
    }

    @Override
    public void unbind() {
        LoginEmailFragment target = this.target;
        // target is nulled just below, so a second unbind fails here instead of clearing views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etEmail = null;

        continueView.setOnClickListener(null);
        continueView = null;
    }
}
