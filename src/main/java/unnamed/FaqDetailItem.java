package unnamed;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import com.fennetec.tracker.R;
import com.fennetec.tracker.adapters.holders.faq.FAQDetailViewHolder;

import java.util.Collections;
import android.support.v4.view.ViewCompat;

/**
 * Expandable FAQ entry whose only child is the answer.
 */
public final class FaqDetailItem extends ParentToggleItem
    implements cuo {

  public final SpannableString question;
  private final int position;

  public FaqDetailItem(String question, String answer, int position) {
    // A plain-string answer passes true as the sub item's flag, and a SpannableString answer
    // passes false.
    this(new SpannableString(question), new SpannableString(answer), position, true);
  }

  public FaqDetailItem(String question, SpannableString answer, int position) {
    this(new SpannableString(question), answer, position, false);
  }

  private FaqDetailItem(SpannableString question, SpannableString answer, int position, boolean isDebug) {
    this.question = question;
    this.position = position;
    // The list is immutable, so this entry always has exactly one child.
    c = Collections.singletonList(new FaqDetailSubItem(answer, isDebug));
    // Link each sub item back to this parent
    for (Object subItem : c) {
      ((ctv) subItem).a(this);
    }
  }

  @Override public int b() {
    return R.layout.item_faq_detail;
  }

  @Override public int a() {
    return R.id.item_faq_detail;
  }

  @Override public RecyclerView.ViewHolder a(View v) {
    return new FAQDetailViewHolder(v);
  }

  /**
   * Acts as its own click handler.
   */
  @Override public cuo<FaqDetailItem> e() {
    return this;
  }

  @Override
  public boolean onClick(View view, ctj holder, cts item, int position) {
    FaqDetailItem faqDetailItem = (FaqDetailItem) item;
    View containerView = (View) view.getParent();
    final ViewGroup parent = (ViewGroup) containerView.getParent();
    // Animates only once the parent and the clicked view have been laid out with a non-zero size.
    // Before that, only the indicators and selected state change.
    boolean canScroll = parent.getWidth() > 0 && parent.getHeight() > 0
        && view.getWidth() > 0 && view.getHeight() > 0;
    if (canScroll) {
      cyn.b(parent);
      cym transition = new cyb().c(containerView);
      transition.a(250L);
      // Applied only when d is false.
      if (!faqDetailItem.d) {
        transition.b(120L);
      }
      cyn.a(parent, transition);
    }
    // The two indicators get opposite targets, 0 and 180 or 1 and 0, picked by d.
    if (!faqDetailItem.d) {
      ViewCompat.animate(view.findViewById(R.id.faq_detail_more)).rotation(0F).start();
      ViewCompat.animate(view.findViewById(R.id.faq_detail_less)).alpha(1F).start();
    } else {
      ViewCompat.animate(view.findViewById(R.id.faq_detail_more)).rotation(180F).start();
      ViewCompat.animate(view.findViewById(R.id.faq_detail_less)).alpha(0F).start();
    }
    // Selected state mirrors d.
    view.findViewById(R.id.faq_detail_expand_container)
        .setSelected(faqDetailItem.d);
    // Always consumes the click.
    return true;
  }
}
