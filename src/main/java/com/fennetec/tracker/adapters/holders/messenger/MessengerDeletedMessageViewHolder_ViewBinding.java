/*
 * Fills MessengerDeletedMessageViewHolder's single message view at construction and clears it on
 * unbind.
 */
package com.fennetec.tracker.adapters.holders.messenger;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import unnamed.ButterKnifeUtils;

public class MessengerDeletedMessageViewHolder_ViewBinding implements Unbinder {
    private MessengerDeletedMessageViewHolder target;

    public MessengerDeletedMessageViewHolder_ViewBinding(MessengerDeletedMessageViewHolder target, View source) {
        this.target = target;

        // The lookup passes the expected TextView class along with the id and a field label.
        target.tvMessage = ButterKnifeUtils.findRequiredView(source, R.id.hctv_messengerDeleted_message, "field 'tvMessage'", TextView.class);
    }

    @Override
    public final void unbind() {
        MessengerDeletedMessageViewHolder target = this.target;
        // Calling unbind a second time throws, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessage = null;
    }
}
