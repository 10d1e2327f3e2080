/*
 * Connects InviteAppHolder's icon and name fields to views found by id in the source view, which
 * fails if either is missing. unbind nulls both fields and throws IllegalStateException on a
 * second call.
 */
package com.fennetec.tracker.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import butterknife.internal.Utils;

public class InviteAppHolder_ViewBinding implements Unbinder {
  private InviteAppHolder target;

  public InviteAppHolder_ViewBinding(InviteAppHolder target, View source) {
    this.target = target;

    target.appIcon = Utils.findRequiredViewAsType(source, R.id.appIcon, "field 'appIcon'", ImageView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.appName, "field 'appName'", TextView.class);
  }

  @Override
  public final void unbind() {
    InviteAppHolder target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appIcon = null;
    target.appName = null;
  }
}
