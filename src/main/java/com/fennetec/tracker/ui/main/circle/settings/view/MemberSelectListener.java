/*
 * Makes a whole member row tappable and passes the tapped member to the fragment's onMemberClick,
 * which selects it only when the presenter marks it selectable. FastAdapter asks onBind for the
 * view to hook on each holder and calls onClick with that row's item.
 */
package com.fennetec.tracker.ui.main.circle.settings.view;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennetec.tracker.adapters.holders.CircleSettingsMemberViewHolder;

import unnamed.CircleSettingsMemberItem;

final class MemberSelectListener extends ClickEventHook {
    final MainCircleSettingsFragment fragment;

    MemberSelectListener(MainCircleSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view, int pos, FastAdapter faqAdapter, IItem item) {
        IItem sectionItem = item;
        CircleSettingsMemberItem settingsMemberItem = (CircleSettingsMemberItem) sectionItem;
        fragment.onMemberClick(settingsMemberItem);
    }

    @Override
    public final View onBind(RecyclerView.ViewHolder viewHolder) {
        // Holders of any other type return null and get no listener from this hook.
        if ((viewHolder instanceof CircleSettingsMemberViewHolder)) {
            return viewHolder.itemView;
        }
        return null;
    }
}
