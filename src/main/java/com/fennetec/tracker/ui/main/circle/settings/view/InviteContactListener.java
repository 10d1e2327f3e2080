/*
 * Attaches to the invite action of each contact row and passes the tapped contact to the
 * fragment's onInviteContactClick, which toggles its selection and starts the SMS invite flow.
 * FastAdapter asks onBind which view to hook for each holder and calls onClick with that row's
 * item.
 */
package com.fennetec.tracker.ui.main.circle.settings.view;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennetec.tracker.adapters.holders.InviteContactViewHolder;

import unnamed.InviteContactItem;

final class InviteContactListener extends ClickEventHook {
    final MainCircleSettingsFragment fragment;

    InviteContactListener(MainCircleSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view, int pos, FastAdapter faqAdapter, IItem item) {
        IItem sectionItem = item;
        InviteContactItem contactItem = (InviteContactItem) sectionItem;
        fragment.onInviteContactClick(contactItem);
    }

    @Override
    public final View onBind(RecyclerView.ViewHolder viewHolder) {
        // Holders of any other type return null and get no listener from this hook.
        if ((viewHolder instanceof InviteContactViewHolder)) {
            return ((InviteContactViewHolder) viewHolder).tvActionInvite;
        }
        return null;
    }
}
