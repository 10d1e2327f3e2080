package com.fennetec.tracker.ui.main.circle.settings.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennetec.tracker.adapters.holders.InviteContactViewHolder;

import unnamed.InviteContactItem;
import unnamed.FaqAdapter;
import unnamed.ItemEntry;
import unnamed.SectionItem;
import unnamed.ItemClickListener;

/**
 * Handles the invite view on contact rows, which toggles selection and starts the SMS invite. The
 * cast relies on InviteContactViewHolder rows holding InviteContactItem.
 */
final class InviteContactListener extends ItemClickListener {
    final MainCircleSettingsFragment fragment;

    InviteContactListener(MainCircleSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view, int pos, FaqAdapter faqAdapter, ItemEntry item) {
        SectionItem sectionItem = (SectionItem) item;
        InviteContactItem contactItem = (InviteContactItem) sectionItem;
        fragment.onInviteContactClick(contactItem);
    }

    @Override
    public final View getClickView(RecyclerView.ViewHolder viewHolder) {
        if ((viewHolder instanceof InviteContactViewHolder)) {
            return ((InviteContactViewHolder) viewHolder).tvActionInvite;
        }
        return null;
    }
}
