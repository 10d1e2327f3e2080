/*
 * Wires FAQDetailSubViewHolder's two view fields from the row view at construction and clears them
 * again in unbind, which may run only once per binding.
 */
package com.fennetec.tracker.adapters.holders.faq;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import unnamed.ButterKnifeUtils;
import butterknife.internal.Utils;

public class FAQDetailSubViewHolder_ViewBinding implements Unbinder {
    private FAQDetailSubViewHolder target;

    public FAQDetailSubViewHolder_ViewBinding(FAQDetailSubViewHolder target, View source) {
        this.target = target;

        target.tvHeadline = ButterKnifeUtils.findRequiredView(source, R.id.tv_helpFaqSubItem, "field 'tvHeadline'", TextView.class);
        // Utils.findRequiredView throws if the id is absent from source, so a layout without the
        // divider fails at construction.
        target.vDivider = Utils.findRequiredView(source, R.id.view_helpFaqSubItem, "field 'vDivider'");
    }

    @Override
    public final void unbind() {
        FAQDetailSubViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeadline = null;
        target.vDivider = null;
    }
}
