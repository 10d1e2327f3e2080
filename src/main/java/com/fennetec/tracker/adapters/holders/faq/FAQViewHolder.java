/*
 * Binds a top-level FAQ row with an icon and a headline: both bindView overloads cast to FaqItem
 * and delegate to one routine. That routine runs the base Toggleable binding before setting the
 * icon and the text.
 */
package com.fennetec.tracker.adapters.holders.faq;

import com.fennetec.tracker.R;

import com.mikepenz.fastadapter.IItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import unnamed.FaqItem;
import unnamed.Toggleable;
import unnamed.VisibleItemHolder;

public class FAQViewHolder extends VisibleItemHolder {

    @BindView(R.id.iv_helpFaqItem) ImageView ivIcon;
    @BindView(R.id.tv_helpFaqItem) TextView tvHeadline;
    @BindView(R.id.view_helpFaqItem) View vDivider;

    public FAQViewHolder(View itemView) {
        super(itemView);
    }

    @Override public final void bindView(Toggleable item, List payloads) {
        bindFaqItem((FaqItem) item, payloads);
    }

    @Override public final void bindView(IItem item, List payloads) {
        bindFaqItem((FaqItem) item, payloads);
    }

    private void bindFaqItem(FaqItem item, List<Object> payloads) {
        super.bindView((Toggleable) item, payloads);
        // item.id is passed as a drawable resource id.
        ivIcon.setImageResource(item.id);
        tvHeadline.setText(item.order);
    }

    @Override public final View getContentView() {
        return vDivider;
    }

    /**
     * Clears only the headline; the icon keeps its image until the next bind replaces it.
     */
    @Override public final void unbindView(IItem item) {
        tvHeadline.setText(null);
    }

}
