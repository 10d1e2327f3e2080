/*
 * Binds LoginGreetFragment's views: the constructor looks up the root layout and the terms text
 * view, then finds the Facebook, Google and continue-with-email buttons and routes each click to
 * the matching fragment method. The three buttons are kept in fields only so unbind can detach
 * their listeners. unbind clears the fragment's view fields, removes every click listener and
 * nulls target, so it works once, and a second call throws IllegalStateException.
 */
package com.fennetec.tracker.ui.login.greet.view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import unnamed.ButterKnifeUtils;
import unnamed.ViewClickListener;
import butterknife.internal.Utils;

public final class LoginGreetFragment_ViewBinding implements Unbinder {
  private LoginGreetFragment target;

  private View viewFacebook;

  private View viewGoogle;

  private View viewContinueWithEmail;

  public LoginGreetFragment_ViewBinding(final LoginGreetFragment target, View source) {
    this.target = target;

    View view;
    target.tvTermsAndPolicy = ButterKnifeUtils.findView(source, R.id.tv_terms_and_policy, "field 'tvTermsAndPolicy'", TextView.class);
    // clRootLayout must be bound before onReady, since onReady may add the server switch to it.
    target.clRootLayout = ButterKnifeUtils.findView(source, R.id.rootLayout, "field 'clRootLayout'", ConstraintLayout.class);
    // Each button is looked up with findRequiredView, which fails if the id is missing from the
    // layout, and gets a ViewClickListener whose doClick calls the fragment.
    view = Utils.findRequiredView(source, R.id.btn_facebook, "method 'facebookAuthClick'");
    viewFacebook = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View source) {
        target.facebookAuthClick();
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_google, "method 'googleAuthClick'");
    viewGoogle = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View source) {
        target.googleAuthClick();
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_continue_sign_in, "method 'continueWithEmailClick'");
    viewContinueWithEmail = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View source) {
        target.continueWithEmailClick();
      }
    });

  }

  @Override
  public void unbind() {
    LoginGreetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTermsAndPolicy = null;
    target.clRootLayout = null;

    // Listeners are removed so that no button can call into the fragment after its view fields
    // have been nulled.
    viewFacebook.setOnClickListener(null);
    viewFacebook = null;
    viewGoogle.setOnClickListener(null);
    viewGoogle = null;
    viewContinueWithEmail.setOnClickListener(null);
    viewContinueWithEmail = null;
  }
}
