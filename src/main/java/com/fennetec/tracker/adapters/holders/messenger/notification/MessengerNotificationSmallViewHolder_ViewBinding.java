/*
 * Wires the three view fields of MessengerNotificationSmallViewHolder to the views with matching
 * ids inside the row, and sets them back to null on unbind. The constructor does the lookups
 * through ButterKnife's findRequiredViewAsType, which fails when a view is missing or has the
 * wrong type.
 */
package com.fennetec.tracker.adapters.holders.messenger.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.fennetec.tracker.R;

public class MessengerNotificationSmallViewHolder_ViewBinding implements Unbinder {

  private MessengerNotificationSmallViewHolder target;

  public MessengerNotificationSmallViewHolder_ViewBinding(MessengerNotificationSmallViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.messenger_notification_small_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.messenger_notification_small_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.messenger_notification_small_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public final void unbind() {
    MessengerNotificationSmallViewHolder target = this.target;
    // The target is cleared on the first call, so a second unbind throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDate = null;
  }
}
