package com.fennetec.tracker.ui.main.circle.settings.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennetec.tracker.adapters.holders.MemberHeaderViewHolder;

import unnamed.FaqAdapter;
import unnamed.ItemEntry;
import unnamed.ItemClickListener;

/**
 * The right action on any MemberHeaderViewHolder row starts the leave-circle flow. The clicked
 * item is ignored.
 */
final class MemberHeaderActionListener extends ItemClickListener {
    final MainCircleSettingsFragment fragment;

    MemberHeaderActionListener(MainCircleSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final View getClickView(RecyclerView.ViewHolder viewHolder) {
        if ((viewHolder instanceof MemberHeaderViewHolder)) {
            return ((MemberHeaderViewHolder) viewHolder).tvRightAction;
        }
        return null;
    }

    @Override
    public final void onClick(View view, int pos, FaqAdapter faqAdapter, ItemEntry item) {
        // Leaving still waits for confirmation in onLeaveCircleClick.
        fragment.onLeaveCircleClick();
    }
}
