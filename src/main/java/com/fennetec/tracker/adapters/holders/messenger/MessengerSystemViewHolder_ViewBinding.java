/*
 * Binds MessengerSystemViewHolder's message view from the row view at construction and nulls it on
 * unbind, which may run only once.
 */
package com.fennetec.tracker.adapters.holders.messenger;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import unnamed.ButterKnifeUtils;

public class MessengerSystemViewHolder_ViewBinding implements Unbinder {
    private MessengerSystemViewHolder target;

    public MessengerSystemViewHolder_ViewBinding(MessengerSystemViewHolder target, View source) {
        this.target = target;

        target.tvMessage = ButterKnifeUtils.findRequiredView(source, R.id.tv_messengerSystem_message, "field 'tvMessage'", TextView.class);
    }

    @Override
    public final void unbind() {
        MessengerSystemViewHolder target = this.target;
        // The stored target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessage = null;
    }
}
