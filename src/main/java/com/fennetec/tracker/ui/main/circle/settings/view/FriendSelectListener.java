/*
 * Makes a whole friend row tappable and sends the tapped friend to the fragment's onFriendClick,
 * which acts only on friends the presenter marks selectable. The same rows also carry
 * FriendProfileListener, bound to their invite action view rather than the row.
 */
package com.fennetec.tracker.ui.main.circle.settings.view;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennetec.tracker.adapters.holders.ProfileFriendViewHolder;

import unnamed.ProfileFriendItem;

final class FriendSelectListener extends ClickEventHook {
    final MainCircleSettingsFragment fragment;

    FriendSelectListener(MainCircleSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view, int pos, FastAdapter faqAdapter, IItem item) {
        IItem sectionItem = item;
        ProfileFriendItem profileFriendItem = (ProfileFriendItem) sectionItem;

        fragment.onFriendClick(profileFriendItem);
    }

    @Override
    public final View onBind(RecyclerView.ViewHolder viewHolder) {
        // Returning null for other holder types leaves them without this listener.
        if ((viewHolder instanceof ProfileFriendViewHolder)) {
            return viewHolder.itemView;
        }
        return null;
    }
}
