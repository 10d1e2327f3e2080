/*
 * Binds one FAQ sub-entry into a list row: both bindView overloads cast the item to
 * FaqDetailSubItem and funnel into one private routine. That routine runs the VisibleItemHolder
 * base Toggleable binding first, then fills the headline, and the divider view is what
 * getContentView hands back to the base class.
 */
package com.fennetec.tracker.adapters.holders.faq;

import com.fennetec.tracker.R;

import com.mikepenz.fastadapter.IItem;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import unnamed.FaqDetailSubItem;
import unnamed.Toggleable;
import unnamed.VisibleItemHolder;

public class FAQDetailSubViewHolder extends VisibleItemHolder {

    @BindView(R.id.tv_helpFaqSubItem) TextView tvHeadline;
    @BindView(R.id.view_helpFaqSubItem) View vDivider;

    public FAQDetailSubViewHolder(View itemView) {
        super(itemView);
    }

    @Override public final void bindView(Toggleable item, List payloads) {
        bindSubItem((FaqDetailSubItem) item, payloads);
    }

    @Override public final void bindView(IItem item, List payloads) {
        bindSubItem((FaqDetailSubItem) item, payloads);
    }

    private void bindSubItem(FaqDetailSubItem item, List<Object> payloads) {
        super.bindView((Toggleable) item, payloads);
        // The movement method makes links inside the text clickable, and setting it on every bind
        // keeps it in place on a recycled row.
        tvHeadline.setMovementMethod(LinkMovementMethod.getInstance());
        // The flag marks text that has to be rendered as HTML
        if (item.expanded) {
            tvHeadline.setText(Html.fromHtml(item.text.toString()));
        } else {
            tvHeadline.setText(item.text);
        }

    }

    @Override public final View getContentView() {
        return vDivider;
    }

    /**
     * Only the text is cleared here; the movement method stays on the view.
     */
    @Override public final void unbindView(IItem item) {
        tvHeadline.setText(null);
    }

}
