/*
 * Looks up FAQDetailViewHolder's headline and divider in the row view when constructed, and nulls
 * both fields on unbind.
 */
package com.fennetec.tracker.adapters.holders.faq;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import unnamed.ButterKnifeUtils;
import butterknife.internal.Utils;

public class FAQDetailViewHolder_ViewBinding implements Unbinder {
    private FAQDetailViewHolder target;

    public FAQDetailViewHolder_ViewBinding(FAQDetailViewHolder target, View source) {
        this.target = target;

        target.tvHeadline = ButterKnifeUtils.findRequiredView(source, R.id.tv_helpFaqDetailItem, "field 'tvHeadline'", TextView.class);
        // The divider is fetched as a plain View, so no type check is made on it.
        target.vDivider = Utils.findRequiredView(source, R.id.view_helpFaqDetailItem, "field 'vDivider'");
    }

    @Override
    public final void unbind() {
        FAQDetailViewHolder target = this.target;
        // A second unbind fails fast because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeadline = null;
        target.vDivider = null;
    }
}
