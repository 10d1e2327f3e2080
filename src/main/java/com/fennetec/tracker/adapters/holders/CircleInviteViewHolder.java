/*
 * Binds a circle row in the invite list: the title, the invite code, the member count and an
 * invite action. A selected item is dimmed to 40% opacity and its action shows the invited text in
 * the selected state. unbindView clears only the three texts; bindView sets the alpha and the
 * action label again on each bind.
 */
package com.fennetec.tracker.adapters.holders;

import com.mikepenz.fastadapter.IItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fennetec.tracker.R;

import java.util.List;

import unnamed.ButterKnifeViewHolder;
import unnamed.CircleInviteItem;

public class CircleInviteViewHolder extends ButterKnifeViewHolder {
    @BindView(R.id.vRoot) View rootView;

    @BindView(R.id.tvMembersCount) TextView tvMembersCount;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tvInviteCode) TextView tvInviteCode;

    @BindView(R.id.tvActionInvite) public TextView tvActionInvite;

    public CircleInviteViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bindView(IItem holderItem, List payloads) {
        CircleInviteItem circleItem = (CircleInviteItem) holderItem;
        // Alpha 0.4 for selected items and 1 otherwise; it is set on every bind so recycled rows
        // don't stay dimmed.
        rootView.setAlpha(circleItem.selected ? 0.4f : 1f);
        tvTitle.setText(circleItem.name);
        // Formats the invite_code_v string with the item's subtitle as the argument.
        tvInviteCode.setText(context.getString(R.string.invite_code_v, circleItem.subtitle));
        tvMembersCount.setText(String.valueOf(circleItem.count));
        // The label and the selected state both follow the same selected flag, so they always
        // agree.
        tvActionInvite.setText(circleItem.selected ? R.string.circle_invited_general : R.string.invite);
        tvActionInvite.setSelected(circleItem.selected);
    }

    @Override
    public final void unbindView(IItem item) {
        tvTitle.setText(null);
        tvInviteCode.setText(null);
        tvMembersCount.setText(null);
    }
}
