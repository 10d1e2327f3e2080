/*
 * Binds a contact row in the invite list: the name from sortName, an optional nickname hint, an
 * avatar and an invite action. Selected contacts get a disabled action that reads as invited. The
 * constructor binds the annotated fields itself before any bind call.
 */
package com.fennetec.tracker.adapters.holders;

import com.mikepenz.fastadapter.IItem;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennetec.tracker.R;

import java.util.List;

import unnamed.ButterKnifeViewHolder;
import unnamed.ImageLoader;
import unnamed.InviteContactItem;

/**
 * Row for a contact that can be invited. bind expects a InviteContactItem.
 */
public class InviteContactViewHolder extends ButterKnifeViewHolder {
    @BindView(R.id.tvName) TextView tvName;
    @BindView(R.id.tvHint) TextView tvHint;
    @BindView(R.id.ivAvatar) ImageView ivAvatar;

    @BindView(R.id.tvActionInvite) public TextView tvActionInvite;

    public InviteContactViewHolder(View view) {
        super(view);
        // Binds the annotated fields to child views of this row.
        ButterKnife.bind(this, view);
    }

    @Override
    public final void bindView(IItem holderItem, List payloads) {
        InviteContactItem labeledMember = (InviteContactItem) holderItem;
        tvName.setText(labeledMember.sortName);
        String hint = labeledMember.nickname;
        // An empty or null nickname hides the hint and clears its text; otherwise the hint is
        // shown with that text.
        if (TextUtils.isEmpty(hint)) {
            tvHint.setVisibility(View.GONE);
            tvHint.setText(null);
        } else {
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText(hint);
        }
        // Only null falls back to the default icon; any non-null photoUri, even an empty one, goes
        // to the image loader.
        boolean hasAvatar = labeledMember.photoUri != null;
        if (hasAvatar) {
            ImageLoader.instance.loadImage(labeledMember.photoUri, ivAvatar);
        } else {
            ivAvatar.setImageResource(R.drawable.icon_avatar);
        }
        // Example: selected=true leaves the action selected, disabled and labeled invited;
        // selected=false leaves it enabled with the invite label.
        boolean disabled = labeledMember.selected;
        tvActionInvite.setSelected(disabled);
        tvActionInvite.setEnabled(!disabled);
        tvActionInvite.setText(disabled ? R.string.circle_invited_general : R.string.invite);
    }

    @Override
    public final void unbindView(IItem item) {
        tvName.setText(null);
        tvHint.setText(null);
    }
}
