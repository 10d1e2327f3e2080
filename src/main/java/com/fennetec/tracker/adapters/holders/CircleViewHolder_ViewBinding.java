/*
 * Connects CircleViewHolder's four text fields and its settings icon to views found by id in the
 * source view, which fails if any is missing. unbind sets all five to null. The target is cleared
 * first, so a second unbind throws IllegalStateException.
 */
package com.fennetec.tracker.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import butterknife.internal.Utils;

public class CircleViewHolder_ViewBinding implements Unbinder {
  private CircleViewHolder target;

  public CircleViewHolder_ViewBinding(CircleViewHolder target, View source) {
    this.target = target;

    target.tvMembersCount = Utils.findRequiredViewAsType(source, R.id.tvMembersCount, "field 'tvMembersCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tvInviteCode, "field 'tvInviteCode'", TextView.class);
    // ivSettings is looked up by the same required, typed call as the text views.
    target.ivSettings = Utils.findRequiredViewAsType(source, R.id.ivSettings, "field 'ivSettings'", ImageView.class);
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tvCounter, "field 'tvCounter'", TextView.class);
  }

  @Override
  public final void unbind() {
    CircleViewHolder target = this.target;
    // This guard makes a repeated unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMembersCount = null;
    target.tvTitle = null;
    target.tvInviteCode = null;
    target.ivSettings = null;
    target.tvCounter = null;
  }
}
