/*
 * Binds tvTitle and the request button of the location fragment, routing button clicks to
 * requestPermissionClick. unbind clears both and refuses a second call.
 */
package com.fennetec.tracker.ui.permissions.location.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import unnamed.ViewClickListener;
import butterknife.internal.Utils;

public final class PermissionsLocationFragment_ViewBinding implements Unbinder {
  private PermissionsLocationFragment target;

  private View requestPermissionView;

  public PermissionsLocationFragment_ViewBinding(final PermissionsLocationFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks tv_title. This runs before fragment code such as onReady uses
    // tvTitle.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_request_permission, "method 'requestPermissionClick'");
    requestPermissionView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.requestPermissionClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be nulled first while the fragment's tvTitle can still be
    // cleared below.
    PermissionsLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    requestPermissionView.setOnClickListener(null);
    requestPermissionView = null;

  }
}
