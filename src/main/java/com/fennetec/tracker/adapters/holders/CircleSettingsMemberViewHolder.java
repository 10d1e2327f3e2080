/*
 * Binds a member row on the circle settings screen: a name, an avatar loaded through the shared
 * ImageLoader, and a remove control. The remove view shows only for selected members who are not
 * the owner.
 */
package com.fennetec.tracker.adapters.holders;

import com.mikepenz.fastadapter.IItem;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fennetec.tracker.R;

import java.util.List;

import unnamed.ButterKnifeViewHolder;
import unnamed.ImageLoader;
import unnamed.CircleSettingsMemberItem;

/**
 * Row for a member on the circle settings screen. bind expects a CircleSettingsMemberItem.
 */
public class CircleSettingsMemberViewHolder extends ButterKnifeViewHolder {
    @BindView(R.id.ivAvatar) ImageView ivAvatar;
    @BindView(R.id.tvName) TextView tvName;

    @BindView(R.id.vRemove) public View vRemove;

    public CircleSettingsMemberViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bindView(IItem holderItem, List payloads) {
        CircleSettingsMemberItem editMemberItem = (CircleSettingsMemberItem) holderItem;
        tvName.setText(editMemberItem.name);
        // Empty or null avatarUrl falls back to the built-in icon, so recycled rows never keep
        // another member's image.
        if (!TextUtils.isEmpty(editMemberItem.avatarUrl)) {
            ImageLoader.instance.loadImage(editMemberItem.avatarUrl, ivAvatar);
        } else {
            ivAvatar.setImageResource(R.drawable.icon_avatar);
        }
        // Example: selected=true and owner=false shows remove; selected=true and owner=true hides
        // it, and so does selected=false.
        vRemove.setVisibility(editMemberItem.selected && !editMemberItem.owner ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void unbindView(IItem item) {
        tvName.setText(null);
    }
}
