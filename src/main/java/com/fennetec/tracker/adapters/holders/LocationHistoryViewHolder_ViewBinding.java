/*
 * Wires a LocationHistoryViewHolder to its row layout with Butter Knife. The constructor looks up
 * the four required child views by id and stores them in the holder's fields, and unbind clears
 * them again. Unbind may run once per binding: it drops the holder reference first, so a second
 * call throws.
 */
package com.fennetec.tracker.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import butterknife.internal.Utils;

public class LocationHistoryViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private LocationHistoryViewHolder holder;

  public LocationHistoryViewHolder_ViewBinding(LocationHistoryViewHolder holder, View source) {
    this.holder = holder;

    holder.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    holder.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", TextView.class);
    holder.tvAddress = Utils.findRequiredViewAsType(source, R.id.location_history_address, "field 'tvAddress'", TextView.class);
    holder.ivActionAddPlace = Utils.findRequiredViewAsType(source, R.id.ivActionAddPlace, "field 'ivActionAddPlace'", ImageView.class);
  }

  @Override
  public final void unbind() {
    LocationHistoryViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvPoint = null;
    holder.tvPeriod = null;
    holder.tvAddress = null;
    holder.ivActionAddPlace = null;
  }
}
