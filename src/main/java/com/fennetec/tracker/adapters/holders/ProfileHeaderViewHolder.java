/*
 * Fills a profile header from a ProfileHeaderItem: the name, three counters, the avatar and
 * several sections whose visibility follows boolean flags on the item. Each counter shows a dash
 * when its value is -1, and each flag maps true to VISIBLE and false to GONE. unbindView clears
 * the name and counter texts; visibility and avatar are reset only by the next bind.
 */
package com.fennetec.tracker.adapters.holders;

import com.fennetec.tracker.R;

import com.mikepenz.fastadapter.IItem;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import unnamed.ButterKnifeViewHolder;
import unnamed.ImageLoader;
import unnamed.ProfileHeaderItem;

public class ProfileHeaderViewHolder extends ButterKnifeViewHolder {
  @BindView(R.id.profile_header_avatar) ImageView ivAvatar;
  @BindView(R.id.profile_header_name) TextView tvName;
  @BindView(R.id.tvInfoCirclesCount) TextView tvInfoCirclesCount;
  @BindView(R.id.tvInfoFriendsCount) TextView tvInfoFriendsCount;
  @BindView(R.id.tvInfoMutualFriendsCount) TextView tvInfoMutualFriendsCount;
  @BindView(R.id.groupMutualFriends) Group groupMutualFriends;
  @BindView(R.id.tvHiddenFriendsHint) TextView tvHiddenFriendsHint;
  @BindView(R.id.clActions) ConstraintLayout clActions;
  @BindView(R.id.llActionRealTime) public LinearLayout llActionRealTime;
  @BindView(R.id.llActionChat) public LinearLayout llActionChat;
  @BindView(R.id.llActionLocationHistory) public LinearLayout llActionLocationHistory;

  @Override public final void bindView(IItem listItem,
                                   List payloads) {
    ProfileHeaderItem item = (ProfileHeaderItem) listItem;
    tvName.setText(item.name);

    // -1 is the sentinel for an unknown count: an unreadCount of -1 shows "-", 0 shows "0" and 12
    // shows "12". Other negative values are printed as they are.
    tvInfoCirclesCount.setText(item.unreadCount == -1
        ? "-"
        : String.valueOf(item.unreadCount));

    tvInfoFriendsCount.setText(item.mentionCount == -1
        ? "-"
        : String.valueOf(item.mentionCount));

    tvInfoMutualFriendsCount.setText(item.badgeCount == -1
        ? "-"
        : String.valueOf(item.badgeCount));

    // GONE on a ConstraintLayout Group hides every view the Group references and removes them from
    // layout.
    groupMutualFriends.setVisibility(item.pinned
        ? View.VISIBLE
        : View.GONE);

    tvHiddenFriendsHint.setVisibility(item.archived
        ? View.VISIBLE
        : View.GONE);

    clActions.setVisibility(item.hidden
        ? View.VISIBLE
        : View.GONE);

    // Only llActionChat gets its own flag here; llActionRealTime and llActionLocationHistory keep
    // whatever visibility the layout gives them.
    llActionChat.setVisibility(item.locked
        ? View.VISIBLE
        : View.GONE);

    if (!TextUtils.isEmpty(item.avatarUrl)) {
      ImageLoader.instance.loadImageKeepDrawable(item.avatarUrl, ivAvatar);
    } else {
      ivAvatar.setImageResource(R.drawable.ic_avatar_default);
    }
  }

  public ProfileHeaderViewHolder(View itemView) {
    super(itemView);
  }

  @Override public final void unbindView(IItem item) {
    tvName.setText(null);
    tvInfoCirclesCount.setText(null);
    tvInfoFriendsCount.setText(null);
    tvInfoMutualFriendsCount.setText(null);
  }
}
