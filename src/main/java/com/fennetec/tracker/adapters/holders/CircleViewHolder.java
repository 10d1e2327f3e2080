/*
 * Binds a circle row: the title, the invite code, the member count, an optional counter badge and
 * a settings icon. A pinned circle marks the title and count as selected and gets the selected
 * typeface, while other circles use the regular font file. The counter is hidden when sortIndex is
 * zero.
 */
package com.fennetec.tracker.adapters.holders;

import com.mikepenz.fastadapter.IItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fennetec.tracker.R;

import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

import unnamed.ButterKnifeViewHolder;
import unnamed.CircleItem;
import unnamed.DeviceUtils;

public class CircleViewHolder extends ButterKnifeViewHolder {
    @BindView(R.id.tvMembersCount) TextView tvMembersCount;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tvInviteCode) TextView tvInviteCode;
    @BindView(R.id.tvCounter) TextView tvCounter;

    @BindView(R.id.ivSettings) public ImageView ivSettings;

    public CircleViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bindView(IItem holderItem, List payloads) {
        CircleItem circleItem = (CircleItem) holderItem;
        tvTitle.setText(circleItem.name);
        // The invite code text is formatted from the item's avatarUrl field.
        tvInviteCode.setText(context.getString(R.string.invite_code_v, circleItem.avatarUrl));
        tvMembersCount.setText(String.valueOf(circleItem.memberCount));
        tvTitle.setSelected(circleItem.pinned);
        // Sets the font on every bind so a recycled row never keeps the pinned typeface; the
        // regular path matches the app's default font.
        CalligraphyUtils.applyFontToTextView(tvTitle, circleItem.pinned ? DeviceUtils.getSelectedTypeface(context) :
                TypefaceUtils.load(context.getAssets(), "fonts/sf-regular.otf"));
        tvMembersCount.setSelected(circleItem.pinned);
        int sortIndex = circleItem.sortIndex;
        // Example: sortIndex 0 hides the counter; sortIndex 3 shows it with the text "3".
        if (sortIndex == 0) {
            tvCounter.setVisibility(View.GONE);
        } else {
            tvCounter.setVisibility(View.VISIBLE);
            tvCounter.setText(String.valueOf(sortIndex));
        }
    }

    @Override
    public final void unbindView(IItem item) {
        tvTitle.setText(null);
        tvInviteCode.setText(null);
        tvMembersCount.setText(null);
        tvCounter.setText(null);
    }
}
