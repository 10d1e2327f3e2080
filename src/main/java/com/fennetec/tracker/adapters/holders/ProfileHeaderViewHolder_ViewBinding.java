/*
 * Butter Knife binding for ProfileHeaderViewHolder: the constructor looks up eleven views in the
 * header layout by id, each checked against its expected class, including a ConstraintLayout Group
 * and three LinearLayout action views. unbind marks the binding as cleared and then nulls all
 * eleven fields.
 */
package com.fennetec.tracker.adapters.holders;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import butterknife.internal.Utils;

public class ProfileHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared in unbind; whether it is null is the only state that
   * tells if the bindings are still live.
   */
  private ProfileHeaderViewHolder holder;

  public ProfileHeaderViewHolder_ViewBinding(ProfileHeaderViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup passes a field description that Butter Knife uses in its error message when the
    // id is missing or the view has another type. A layout change that drops one of these views
    // therefore fails here, when the holder is created, not later at bind time.
    holder.ivAvatar = Utils.findRequiredViewAsType(source, R.id.profile_header_avatar, "field 'ivAvatar'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.profile_header_name, "field 'tvName'", TextView.class);
    holder.tvInfoCirclesCount = Utils.findRequiredViewAsType(source, R.id.tvInfoCirclesCount, "field 'tvInfoCirclesCount'", TextView.class);
    holder.tvInfoFriendsCount = Utils.findRequiredViewAsType(source, R.id.tvInfoFriendsCount, "field 'tvInfoFriendsCount'", TextView.class);
    holder.tvInfoMutualFriendsCount = Utils.findRequiredViewAsType(source, R.id.tvInfoMutualFriendsCount, "field 'tvInfoMutualFriendsCount'", TextView.class);
    holder.groupMutualFriends = Utils.findRequiredViewAsType(source, R.id.groupMutualFriends, "field 'groupMutualFriends'", Group.class);
    holder.tvHiddenFriendsHint = Utils.findRequiredViewAsType(source, R.id.tvHiddenFriendsHint, "field 'tvHiddenFriendsHint'", TextView.class);
    holder.clActions = Utils.findRequiredViewAsType(source, R.id.clActions, "field 'clActions'", ConstraintLayout.class);
    holder.llActionRealTime = Utils.findRequiredViewAsType(source, R.id.llActionRealTime, "field 'llActionRealTime'", LinearLayout.class);
    holder.llActionChat = Utils.findRequiredViewAsType(source, R.id.llActionChat, "field 'llActionChat'", LinearLayout.class);
    holder.llActionLocationHistory = Utils.findRequiredViewAsType(source, R.id.llActionLocationHistory, "field 'llActionLocationHistory'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    ProfileHeaderViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before the fields means a second unbind throws at the check above
    // instead of running again.
    this.holder = null;

    holder.ivAvatar = null;
    holder.tvName = null;
    holder.tvInfoCirclesCount = null;
    holder.tvInfoFriendsCount = null;
    holder.tvInfoMutualFriendsCount = null;
    holder.groupMutualFriends = null;
    holder.tvHiddenFriendsHint = null;
    holder.clActions = null;
    holder.llActionRealTime = null;
    holder.llActionChat = null;
    holder.llActionLocationHistory = null;
  }
}
