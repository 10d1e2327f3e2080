/*
 * Shows a friend row on top of VisibleItemHolder's toggle handling: the superclass binds the
 * Toggleable state, then bindFriend sets the name, an optional status hint and the avatar. The
 * constructor gives the row the theme's selectable background once, and unbindView clears the name
 * and hint text.
 */
package com.fennetec.tracker.adapters.holders;

import com.fennetec.tracker.R;

import com.mikepenz.fastadapter.IItem;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.ProfileFriendItem;
import unnamed.Toggleable;
import unnamed.VisibleItemHolder;

/**
 * Both bind overloads go through bindFriend, so the item must be a ProfileFriendItem in either case.
 */
public class ProfileFriendViewHolder extends VisibleItemHolder {
  @BindView(R.id.profile_friend_name) TextView tvName;
  @BindView(R.id.tvHint) TextView tvHint;
  @BindView(R.id.profile_friend_avatar) ImageView ivAvatar;
  @BindView(R.id.tvActionInvite) public TextView tvActionInvite;
  @BindView(R.id.vDivider) View vDivider;

  @Override public final void bindView(Toggleable visibleItem, List payloads) {
    bindFriend((ProfileFriendItem) visibleItem, payloads);
  }

  @Override public final void bindView(IItem item,
                                   List payloads) {
    bindFriend((ProfileFriendItem) item, payloads);
  }

  public ProfileFriendViewHolder(View itemView) {
    super(itemView);

    // Resolves the theme's selectableItemBackground attribute to a drawable resource id, following
    // references, so the row shows the platform's touch feedback.
    TypedValue typedValue = new TypedValue();
    Resources.Theme theme = context.getTheme();
    theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
    int backgroundId = typedValue.resourceId;
    itemView.setBackgroundResource(backgroundId);
  }

  private void bindFriend(ProfileFriendItem friend, List<Object> payloads) {
    // The superclass binds the Toggleable part first, before the friend fields are set.
    super.bindView((Toggleable) friend, payloads);

    tvName.setText(friend.name);

    String status = friend.status;
    // An empty or null status hides the hint with GONE and clears its text, so no stale status
    // from a recycled row remains.
    if (TextUtils.isEmpty(status)) {
      tvHint.setVisibility(View.GONE);
      tvHint.setText(null);
    } else {
      tvHint.setVisibility(View.VISIBLE);
      tvHint.setText(status);
    }

    // Rows without an avatar URL get the default avatar rather than keeping the previous image.
    if (!TextUtils.isEmpty(friend.avatarUrl)) {
      ImageLoader.instance.loadImage(friend.avatarUrl, ivAvatar);
    } else {
      ivAvatar.setImageResource(R.drawable.ic_avatar_default);
    }
  }

  @Override public final View getContentView() {
    return vDivider;
  }

  @Override public final void unbindView(IItem item) {
    tvName.setText(null);
    tvHint.setText(null);
  }
}
