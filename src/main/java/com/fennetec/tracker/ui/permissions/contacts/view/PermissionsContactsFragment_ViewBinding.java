/*
 * Finds the request button in the inflated layout, routes its clicks to requestPermissionClick,
 * and removes that listener on unbind. A binding can be unbound only once.
 */
package com.fennetec.tracker.ui.permissions.contacts.view;

import android.view.View;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import unnamed.ViewClickListener;
import butterknife.internal.Utils;

public final class PermissionsContactsFragment_ViewBinding implements Unbinder {
  private PermissionsContactsFragment target;

  private View requestPermissionView;

  public PermissionsContactsFragment_ViewBinding(final PermissionsContactsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, naming the bound method in the message.
    view = Utils.findRequiredView(source, R.id.fab_request_permission, "method 'requestPermissionClick'");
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
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    requestPermissionView.setOnClickListener(null);
    requestPermissionView = null;

  }
}
