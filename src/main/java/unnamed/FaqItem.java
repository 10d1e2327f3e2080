package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennetec.tracker.R;
import com.fennetec.tracker.adapters.holders.faq.FAQViewHolder;

/**
 * FAQ list row with an id, an order value and its FaqType content. It starts enabled.
 */
public final class FaqItem extends ToggleItem {

  public final int id;
  public final int order;
  public final FaqType content;

  /**
   * All fields are final and set once here.
   */
  public FaqItem(int id, int order, FaqType content) {
    this.id = id;
    this.order = order;
    this.content = content;
  }

  @Override public int getLayoutRes() {
    return R.layout.item_faq;
  }

  @Override public int getType() {
    return R.id.item_faq;
  }

  @Override public RecyclerView.ViewHolder getViewHolder(View v) {
    return new FAQViewHolder(v);
  }
}
