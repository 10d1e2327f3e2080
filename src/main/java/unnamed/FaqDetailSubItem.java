/*
 * Holds the answer text shown under a FaqDetailItem, along with a fixed expanded flag, and
 * supplies that row's layout, view type and view holder. Its enabled state comes from
 * ParentToggleItem and is pushed to it by its parent.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;

import com.fennetec.tracker.R;
import com.fennetec.tracker.adapters.holders.faq.FAQDetailSubViewHolder;

public final class FaqDetailSubItem extends ParentToggleItem {

  public final SpannableString text;
  public final boolean expanded;

  public FaqDetailSubItem(SpannableString text, boolean expanded) {
    this.text = text;
    this.expanded = expanded;
  }

  @Override public int getLayoutRes() {
    return R.layout.item_faq_detail_sub;
  }

  @Override public int getType() {
    return R.id.item_faq_detail_sub;
  }

  @Override public RecyclerView.ViewHolder getViewHolder(View v) {
    return new FAQDetailSubViewHolder(v);
  }
}
