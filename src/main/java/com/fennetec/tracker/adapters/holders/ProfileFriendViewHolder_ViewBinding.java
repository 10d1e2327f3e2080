/*
 * Binds ProfileFriendViewHolder's five fields to views in the row by id, failing at construction
 * if any view is missing. unbind nulls all five fields and may be called only once per binding.
 */
package com.fennetec.tracker.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import butterknife.internal.Utils;

public class ProfileFriendViewHolder_ViewBinding implements Unbinder {
  private ProfileFriendViewHolder holder;

  public ProfileFriendViewHolder_ViewBinding(ProfileFriendViewHolder holder, View source) {
    this.holder = holder;

    holder.tvName = Utils.findRequiredViewAsType(source, R.id.profile_friend_name, "field 'tvName'", TextView.class);
    holder.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    holder.ivAvatar = Utils.findRequiredViewAsType(source, R.id.profile_friend_avatar, "field 'ivAvatar'", ImageView.class);
    holder.tvActionInvite = Utils.findRequiredViewAsType(source, R.id.tvActionInvite, "field 'tvActionInvite'", TextView.class);
    // vDivider is kept as a plain View, so only its presence is checked, not its type.
    holder.vDivider = Utils.findRequiredView(source, R.id.vDivider, "field 'vDivider'");
  }

  @Override
  public final void unbind() {
    ProfileFriendViewHolder holder = this.holder;
    // A null holder means unbind already ran; calling it again throws rather than doing nothing.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvName = null;
    holder.tvHint = null;
    holder.ivAvatar = null;
    holder.tvActionInvite = null;
    holder.vDivider = null;
  }
}
