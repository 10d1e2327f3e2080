/*
 * Fills a BaseMessengerTextViewHolder's bubble layout, text and date views from its layout by id,
 * and clears them on unbind. The holder's constructor sets a listener on tvText, so tvText must
 * already be assigned when that line runs. Subclass bindings run this constructor before binding
 * their own views and call this unbind last.
 */
package com.fennetec.tracker.adapters.holders.messenger.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import unnamed.ButterKnifeUtils;

public class BaseMessengerTextViewHolder_ViewBinding implements Unbinder {
  private BaseMessengerTextViewHolder target;

  public BaseMessengerTextViewHolder_ViewBinding(BaseMessengerTextViewHolder target, View source) {
    this.target = target;

    target.llBubble = ButterKnifeUtils.findRequiredView(source, R.id.llBubble, "field 'llBubble'", LinearLayout.class);
    target.tvText = ButterKnifeUtils.findRequiredView(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvDate = ButterKnifeUtils.findRequiredView(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseMessengerTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.llBubble = null;
    target.tvText = null;
    target.tvDate = null;
  }
}
