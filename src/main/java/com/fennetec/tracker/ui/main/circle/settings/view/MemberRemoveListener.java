package com.fennetec.tracker.ui.main.circle.settings.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennetec.tracker.adapters.holders.CircleSettingsMemberViewHolder;

import unnamed.CircleSettingsMemberItem;
import unnamed.FaqAdapter;
import unnamed.ItemEntry;
import unnamed.SectionItem;
import unnamed.ItemClickListener;

/**
 * Handles the remove view on member tiles. The cast relies on CircleSettingsMemberViewHolder rows
 * always holding CircleSettingsMemberItem.
 */
final class MemberRemoveListener extends ItemClickListener {
    final MainCircleSettingsFragment fragment;

    MemberRemoveListener(MainCircleSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view, int position, FaqAdapter faqAdapter, ItemEntry item) {
        SectionItem sectionItem = (SectionItem) item;
        CircleSettingsMemberItem settingsMemberItem = (CircleSettingsMemberItem) sectionItem;
        // The member is removed only after the prompt is confirmed.
        fragment.onRemoveMemberClick(settingsMemberItem);
    }

    @Override
    public final View getClickView(RecyclerView.ViewHolder viewHolder) {
        if ((viewHolder instanceof CircleSettingsMemberViewHolder)) {
            return ((CircleSettingsMemberViewHolder) viewHolder).vRemove;
        }
        return null;
    }
}
