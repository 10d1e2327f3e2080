/*
 * Hooks the remove control on member rows and forwards the tapped member to the fragment's
 * onRemoveMemberClick, which defers removal to a prompt callback. FastAdapter uses onBind to
 * choose the view per holder and calls onClick with that row's item.
 */
package com.fennetec.tracker.ui.main.circle.settings.view;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennetec.tracker.adapters.holders.CircleSettingsMemberViewHolder;

import unnamed.CircleSettingsMemberItem;

final class MemberRemoveListener extends ClickEventHook {
    final MainCircleSettingsFragment fragment;

    MemberRemoveListener(MainCircleSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view, int position, FastAdapter faqAdapter, IItem item) {
        IItem sectionItem = item;
        CircleSettingsMemberItem settingsMemberItem = (CircleSettingsMemberItem) sectionItem;
        fragment.onRemoveMemberClick(settingsMemberItem);
    }

    @Override
    public final View onBind(RecyclerView.ViewHolder viewHolder) {
        // Holders of other types return null and get no listener here; member rows also carry
        // MemberSelectListener on the whole row.
        if ((viewHolder instanceof CircleSettingsMemberViewHolder)) {
            return ((CircleSettingsMemberViewHolder) viewHolder).vRemove;
        }
        return null;
    }
}
