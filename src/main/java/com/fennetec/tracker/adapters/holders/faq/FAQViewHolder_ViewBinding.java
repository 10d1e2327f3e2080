/*
 * Populates FAQViewHolder's icon, headline and divider fields from the row view at construction,
 * and nulls all three in unbind.
 */
package com.fennetec.tracker.adapters.holders.faq;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import unnamed.ButterKnifeUtils;
import butterknife.internal.Utils;

public class FAQViewHolder_ViewBinding implements Unbinder {
    private FAQViewHolder target;

    public FAQViewHolder_ViewBinding(FAQViewHolder target, View source) {
        this.target = target;

        // Each lookup carries its field name in the description string alongside the id and the
        // expected class.
        target.ivIcon = ButterKnifeUtils.findRequiredView(source, R.id.iv_helpFaqItem, "field 'ivIcon'", ImageView.class);
        target.tvHeadline = ButterKnifeUtils.findRequiredView(source, R.id.tv_helpFaqItem, "field 'tvHeadline'", TextView.class);
        target.vDivider = Utils.findRequiredView(source, R.id.view_helpFaqItem, "field 'vDivider'");
    }

    @Override
    public final void unbind() {
        FAQViewHolder target = this.target;
        // Unbind can run once; a null target marks the bindings as already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvHeadline = null;
        target.vDivider = null;
    }
}
