/*
 * Attaches to the invite action view of each friend row and forwards the tapped friend to the
 * fragment's onFriendActionClick, which opens that friend's profile through the host callbacks.
 * FastAdapter asks onBind which view to hook for each holder and calls onClick with the item at
 * the tapped position.
 */
package com.fennetec.tracker.ui.main.circle.settings.view;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennetec.tracker.adapters.holders.ProfileFriendViewHolder;

import unnamed.ProfileFriendItem;

final class FriendProfileListener extends ClickEventHook {
    final MainCircleSettingsFragment fragment;

    FriendProfileListener(MainCircleSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view, int pos, FastAdapter faqAdapter, IItem item) {
        IItem sectionItem = item;
        ProfileFriendItem profileFriendItem = (ProfileFriendItem) sectionItem;
        fragment.onFriendActionClick(profileFriendItem);
    }

    @Override
    public final View onBind(RecyclerView.ViewHolder viewHolder) {
        // Holders of any other type return null, so they get no listener from this hook and
        // onClick only sees taps from friend rows.
        if ((viewHolder instanceof ProfileFriendViewHolder)) {
            return ((ProfileFriendViewHolder) viewHolder).tvActionInvite;
        }
        return null;
    }
}
