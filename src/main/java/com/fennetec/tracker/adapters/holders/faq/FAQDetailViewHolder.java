/*
 * Binds one FAQ question row: both bindView overloads cast the item to FaqDetailItem and delegate
 * to one routine. That routine runs the base Toggleable binding first, then sets the question text
 * and mirrors the item's selection onto the headline.
 */
package com.fennetec.tracker.adapters.holders.faq;

import com.fennetec.tracker.R;

import com.mikepenz.fastadapter.IItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import unnamed.FaqDetailItem;
import unnamed.Toggleable;
import unnamed.VisibleItemHolder;

public class FAQDetailViewHolder extends VisibleItemHolder {

    @BindView(R.id.tv_helpFaqDetailItem) TextView tvHeadline;
    @BindView(R.id.view_helpFaqDetailItem) View vDivider;

    public FAQDetailViewHolder(View itemView) {
        super(itemView);
    }

    @Override public final void bindView(Toggleable item, List payloads) {
        bindDetailItem((FaqDetailItem) item, payloads);
    }

    @Override public final void bindView(IItem item, List payloads) {
        bindDetailItem((FaqDetailItem) item, payloads);
    }

    private void bindDetailItem(FaqDetailItem item, List<Object> payloads) {
        super.bindView((Toggleable) item, payloads);
        tvHeadline.setText(item.question);
        // Selection is set on each bind, so a recycled row drops the previous item's highlight.
        tvHeadline.setSelected(item.isSelected());
    }

    @Override public final View getContentView() {
        return vDivider;
    }

    @Override public final void unbindView(IItem item) {
        tvHeadline.setText(null);
    }

}
