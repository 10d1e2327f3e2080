/*
 * Attaches to the right-action view of each header row and starts the leave-circle flow on tap,
 * ignoring which item was tapped. It keys on the holder type, so the right action of every header
 * with this holder reaches onLeaveCircleClick.
 */
package com.fennetec.tracker.ui.main.circle.settings.view;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennetec.tracker.adapters.holders.MemberHeaderViewHolder;


final class MemberHeaderActionListener extends ClickEventHook {
    final MainCircleSettingsFragment fragment;

    MemberHeaderActionListener(MainCircleSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final View onBind(RecyclerView.ViewHolder viewHolder) {
        if ((viewHolder instanceof MemberHeaderViewHolder)) {
            return ((MemberHeaderViewHolder) viewHolder).tvRightAction;
        }
        return null;
    }

    @Override
    public final void onClick(View view, int pos, FastAdapter faqAdapter, IItem item) {
        fragment.onLeaveCircleClick();
    }
}
