/*
 * Wires the six view fields of MessengerNotificationViewHolder, including the MapView, to the
 * views with matching ids in the row, and sets them all back to null on unbind. Each lookup goes
 * through ButterKnife's required-view helpers, so construction fails when any of these views is
 * missing or has the wrong type.
 */
package com.fennetec.tracker.adapters.holders.messenger.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;
import com.google.android.gms.maps.MapView;

import butterknife.internal.Utils;

public class MessengerNotificationViewHolder_ViewBinding implements Unbinder {

  private MessengerNotificationViewHolder target;

  public MessengerNotificationViewHolder_ViewBinding(MessengerNotificationViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.messenger_notification_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.messenger_notification_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.messenger_notification_date, "field 'tvDate'", TextView.class);
    // The divider is looked up as a plain View because the holder only sets its background.
    target.vDivider = Utils.findRequiredView(source, R.id.messenger_notification_divider, "field 'vDivider'");
    // The holder's constructor checks this field before starting the map, so its map setup depends
    // on this assignment.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.messenger_notification_map_view, "field 'mapView'", MapView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.messenger_notification_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public final void unbind() {
    MessengerNotificationViewHolder target = this.target;
    // The target is cleared on the first call, so a second unbind throws here rather than nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.vDivider = null;
    target.mapView = null;
    target.tvAddress = null;
  }
}
