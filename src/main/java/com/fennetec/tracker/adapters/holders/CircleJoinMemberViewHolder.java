/*
 * Binds a member row in the join-circle list, showing the name and an avatar. The avatar loads
 * from the item's description through the shared ImageLoader, and empty or null uses the built-in
 * icon.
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
import unnamed.CircleJoinMemberItem;
import unnamed.ImageLoader;

/**
 * Row for a member in the join-circle list. bind expects a CircleJoinMemberItem.
 */
public class CircleJoinMemberViewHolder extends ButterKnifeViewHolder {
    @BindView(R.id.ivAvatar) ImageView ivAvatar;
    @BindView(R.id.tvName) TextView tvName;

    public CircleJoinMemberViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bindView(IItem holderItem, List payloads) {
        CircleJoinMemberItem contactItem = (CircleJoinMemberItem) holderItem;
        tvName.setText(contactItem.name);
        // The description field is what is passed as the image source. Setting the default icon
        // when it is empty keeps a recycled row from showing the previous member's image.
        if (!TextUtils.isEmpty(contactItem.description)) {
            ImageLoader.instance.loadImage(contactItem.description, ivAvatar);
        } else {
            ivAvatar.setImageResource(R.drawable.icon_avatar);
        }
    }

    @Override
    public final void unbindView(IItem item) {
        tvName.setText(null);
    }
}
