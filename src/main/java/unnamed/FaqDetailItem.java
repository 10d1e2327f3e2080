/*
 * Models an expandable FAQ row whose question sits in the row and whose answer lives in a single
 * FaqDetailSubItem child. Each constructor wraps the texts, sets the child's flag and links the
 * child back to this parent. The item is its own click listener. A click animates the container's
 * bounds, rotates the more indicator, fades the less indicator and gives the expand container the
 * item's selected state.
 */
package unnamed;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.ISubItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.transitionseverywhere.ChangeBounds;
import com.transitionseverywhere.Transition;
import com.transitionseverywhere.TransitionManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import com.fennetec.tracker.R;
import com.fennetec.tracker.adapters.holders.faq.FAQDetailViewHolder;

import java.util.Collections;
import android.support.v4.view.ViewCompat;

public final class FaqDetailItem extends ParentToggleItem
    implements OnClickListener {

  public final SpannableString question;
  private final int position;

  public FaqDetailItem(String question, String answer, int position) {
    // A plain String answer gives a child whose expanded flag is true, while the SpannableString
    // constructor below passes false.
    this(new SpannableString(question), new SpannableString(answer), position, true);
  }

  public FaqDetailItem(String question, SpannableString answer, int position) {
    this(new SpannableString(question), answer, position, false);
  }

  private FaqDetailItem(SpannableString question, SpannableString answer, int position, boolean isDebug) {
    this.question = question;
    this.position = position;
    withSubItems(Collections.singletonList(new FaqDetailSubItem(answer, isDebug)));
    // Link each sub item back to this parent
    for (Object subItem : getSubItems()) {
      ((ISubItem) subItem).withParent(this);
    }
  }

  @Override public int getLayoutRes() {
    return R.layout.item_faq_detail;
  }

  @Override public int getType() {
    return R.id.item_faq_detail;
  }

  @Override public RecyclerView.ViewHolder getViewHolder(View v) {
    return new FAQDetailViewHolder(v);
  }

  @Override public OnClickListener<FaqDetailItem> getOnItemClickListener() {
    return this;
  }

  @Override
  public boolean onClick(View view, IAdapter holder, IItem item, int position) {
    FaqDetailItem faqDetailItem = (FaqDetailItem) item;
    // The clicked view's parent is the container being resized, and that container's parent is the
    // group the transition runs in.
    View containerView = (View) view.getParent();
    final ViewGroup parent = (ViewGroup) containerView.getParent();
    // The group and the clicked view must both already have a nonzero size. Before layout, the
    // bounds transition is skipped and only the indicator animations run.
    boolean canScroll = parent.getWidth() > 0 && parent.getHeight() > 0
        && view.getWidth() > 0 && view.getHeight() > 0;
    if (canScroll) {
      // Ending running transitions first keeps a quick second click from stacking on a
      // half-finished one.
      TransitionManager.endTransitions(parent);
      Transition transition = new ChangeBounds().addTarget(containerView);
      transition.setDuration(250L);
      // Applied only when the item is not selected.
      if (!faqDetailItem.isSelected()) {
        // With this delay, the bounds change runs from 120 ms to 370 ms after the click.
        transition.setStartDelay(120L);
      }
      TransitionManager.beginDelayedTransition(parent, transition);
    }
    // The two indicators get opposite targets, 0 and 180 or 1 and 0, picked by the selected state.
    if (!faqDetailItem.isSelected()) {
      ViewCompat.animate(view.findViewById(R.id.faq_detail_more)).rotation(0F).start();
      ViewCompat.animate(view.findViewById(R.id.faq_detail_less)).alpha(1F).start();
    } else {
      ViewCompat.animate(view.findViewById(R.id.faq_detail_more)).rotation(180F).start();
      ViewCompat.animate(view.findViewById(R.id.faq_detail_less)).alpha(0F).start();
    }
    // The container mirrors the item's selected state.
    view.findViewById(R.id.faq_detail_expand_container)
        .setSelected(faqDetailItem.isSelected());
    // Returning true tells the adapter the click was handled.
    return true;
  }
}
