package com.fennetec.tracker.adapters.holders.messenger.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.gms.maps.MapView;

import butterknife.internal.Utils;

public class MessengerNotificationViewHolder_ViewBinding implements Unbinder {

  private MessengerNotificationViewHolder target;

  public MessengerNotificationViewHolder_ViewBinding(MessengerNotificationViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, 2131296994, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131297000, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, 2131296992, "field 'tvDate'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, 2131296993, "field 'vDivider'");
    target.mapView = Utils.findRequiredViewAsType(source, 2131296995, "field 'mapView'", MapView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, 2131296991, "field 'tvAddress'", TextView.class);
  }

  @Override
  public final void unbind() {
    MessengerNotificationViewHolder target = this.target;
    // Unbinding works once; the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.vDivider = null;
    // Only the reference is dropped; no MapView lifecycle method is called here.
    target.mapView = null;
    target.tvAddress = null;
  }
}
