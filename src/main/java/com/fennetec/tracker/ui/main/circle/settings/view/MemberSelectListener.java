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
 * Handles a tap on the whole member tile. The member is selected only if the presenter reports the
 * item as selectable.
 */
final class MemberSelectListener extends ItemClickListener {
    final MainCircleSettingsFragment fragment;

    MemberSelectListener(MainCircleSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view, int pos, FaqAdapter faqAdapter, ItemEntry item) {
        SectionItem sectionItem = (SectionItem) item;
        CircleSettingsMemberItem settingsMemberItem = (CircleSettingsMemberItem) sectionItem;
        fragment.onMemberClick(settingsMemberItem);
    }

    @Override
    public final View getClickView(RecyclerView.ViewHolder viewHolder) {
        if ((viewHolder instanceof CircleSettingsMemberViewHolder)) {
            // Returns the full tile, separate from the remove view handled by
            // MemberRemoveListener.
            return viewHolder.itemView;
        }
        return null;
    }
}
