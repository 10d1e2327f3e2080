/*
 * Binds LoginSignUpFragment's views: the constructor looks up the name and password fields in the
 * inflated layout and routes clicks on the get-started button to getStartedClick. The button is
 * kept in a field only so unbind can detach its listener. unbind works once per binding, and a
 * second call throws IllegalStateException because target was already cleared.
 */
package com.fennetec.tracker.ui.login.email.signup.view;

import android.view.View;

import butterknife.Unbinder;

import com.fennetec.tracker.R;
import com.fennetec.tracker.views.CustomEditText;

import unnamed.ButterKnifeUtils;
import unnamed.ViewClickListener;
import butterknife.internal.Utils;

public final class LoginSignUpFragment_ViewBinding implements Unbinder {
  private LoginSignUpFragment target;

  private View viewGetStarted;

  public LoginSignUpFragment_ViewBinding(final LoginSignUpFragment target, View source) {
    this.target = target;

    View view;
    target.etName = ButterKnifeUtils.findView(source, R.id.et_name, "field 'etName'", CustomEditText.class);
    target.etPassword = ButterKnifeUtils.findView(source, R.id.et_password, "field 'etPassword'", CustomEditText.class);
    // The button is looked up with findRequiredView, which fails at bind time if the layout lacks
    // that id.
    view = Utils.findRequiredView(source, R.id.btn_get_started, "method 'getStartedClick'");
    viewGetStarted = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View source) {
        target.getStartedClick();
      }
    });

  }

  @Override
  public void unbind() {
    LoginSignUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPassword = null;

    // Removing the listener stops the button from calling getStartedClick on a fragment whose
    // field references were just nulled.
    viewGetStarted.setOnClickListener(null);
    viewGetStarted = null;
  }
}
