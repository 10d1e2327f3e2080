/*
 * Extends the text binding with tvUserName; the base constructor binds llBubble, tvText and
 * tvDate, then this one binds the name view. unbind checks and clears this class's own target,
 * nulls tvUserName, then delegates to the base unbind, which clears the other three fields.
 */
package com.fennetec.tracker.adapters.holders.messenger.incoming;

import android.view.View;
import android.widget.TextView;

import com.fennetec.tracker.R;
import com.fennetec.tracker.adapters.holders.messenger.base.BaseMessengerTextViewHolder_ViewBinding;

import unnamed.ButterKnifeUtils;

public class MessengerIncomingTextViewHolder_ViewBinding extends BaseMessengerTextViewHolder_ViewBinding {
  private MessengerIncomingTextViewHolder target;

  public MessengerIncomingTextViewHolder_ViewBinding(MessengerIncomingTextViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvUserName = ButterKnifeUtils.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
  }

  @Override
  public final void unbind() {
    MessengerIncomingTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws at the check above, before reaching the base, because this target is
    // already null.
    this.target = null;

    target.tvUserName = null;

    super.unbind();
  }
}
