/*
 * Connects CircleJoinMemberViewHolder's avatar and name fields to views found by id in the source
 * view, which fails if either is missing. unbind nulls both fields and throws
 * IllegalStateException if called again.
 */
package com.fennetec.tracker.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import butterknife.internal.Utils;

public class CircleJoinMemberViewHolder_ViewBinding implements Unbinder {
  private CircleJoinMemberViewHolder target;

  public CircleJoinMemberViewHolder_ViewBinding(CircleJoinMemberViewHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public final void unbind() {
    CircleJoinMemberViewHolder target = this.target;
    // A null target means unbind already ran, so a second call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
  }
}
