/*
 * Connects CircleInviteViewHolder's five annotated fields to views found by id in the source view,
 * which fails if any is missing. unbind sets each field to null and clears its own target first,
 * so a second unbind throws IllegalStateException.
 */
package com.fennetec.tracker.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import butterknife.internal.Utils;

public class CircleInviteViewHolder_ViewBinding implements Unbinder {
  private CircleInviteViewHolder target;

  public CircleInviteViewHolder_ViewBinding(CircleInviteViewHolder target, View source) {
    this.target = target;

    // Root view lookup without a type, since the field is a plain View used only for alpha.
    target.rootView = Utils.findRequiredView(source, R.id.vRoot, "field 'rootView'");
    target.tvMembersCount = Utils.findRequiredViewAsType(source, R.id.tvMembersCount, "field 'tvMembersCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tvInviteCode, "field 'tvInviteCode'", TextView.class);
    target.tvActionInvite = Utils.findRequiredViewAsType(source, R.id.tvActionInvite, "field 'tvActionInvite'", TextView.class);
  }

  @Override
  public final void unbind() {
    CircleInviteViewHolder target = this.target;
    // This guard makes unbind a one-time operation.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.tvMembersCount = null;
    target.tvTitle = null;
    target.tvInviteCode = null;
    target.tvActionInvite = null;
  }
}
