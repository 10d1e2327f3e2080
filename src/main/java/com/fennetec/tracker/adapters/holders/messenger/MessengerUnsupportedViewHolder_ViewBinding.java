/*
 * Binds MessengerUnsupportedViewHolder's user-name view at construction and clears it on unbind.
 */
package com.fennetec.tracker.adapters.holders.messenger;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.fennetec.tracker.R;

public class MessengerUnsupportedViewHolder_ViewBinding implements Unbinder {
    private MessengerUnsupportedViewHolder target;

    public MessengerUnsupportedViewHolder_ViewBinding(MessengerUnsupportedViewHolder target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the view is missing or is not a TextView.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    }

    @Override
    public final void unbind() {
        MessengerUnsupportedViewHolder target = this.target;
        // A repeat unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUserName = null;
    }
}
