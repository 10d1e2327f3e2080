/*
 * Connects InviteContactViewHolder's name, hint, avatar and action fields to views found by id in
 * the source view, which fails if any is missing. unbind nulls all four and clears the target, so
 * it can succeed only once.
 */
package com.fennetec.tracker.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import butterknife.internal.Utils;

public class InviteContactViewHolder_ViewBinding implements Unbinder {
  private InviteContactViewHolder target;

  public InviteContactViewHolder_ViewBinding(InviteContactViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    // tvActionInvite is public on the holder but bound the same way as the others.
    target.tvActionInvite = Utils.findRequiredViewAsType(source, R.id.tvActionInvite, "field 'tvActionInvite'", TextView.class);
  }

  @Override
  public final void unbind() {
    InviteContactViewHolder target = this.target;
    // Calling unbind again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvHint = null;
    target.ivAvatar = null;
    target.tvActionInvite = null;
  }
}
