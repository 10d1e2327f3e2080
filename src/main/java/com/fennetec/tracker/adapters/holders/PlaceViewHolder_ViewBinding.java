/*
 * Butter Knife binding for PlaceViewHolder: it resolves the icon, name, address and enable-switch
 * views from the row by id, with a type check on each, and unbind nulls those four fields so the
 * holder releases them.
 */
package com.fennetec.tracker.adapters.holders;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import butterknife.internal.Utils;

public class PlaceViewHolder_ViewBinding implements Unbinder {
  private PlaceViewHolder holder;

  public PlaceViewHolder_ViewBinding(PlaceViewHolder holder, View source) {
    this.holder = holder;

    holder.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.place_name, "field 'tvName'", TextView.class);
    holder.tvAddress = Utils.findRequiredViewAsType(source, R.id.place_address, "field 'tvAddress'", TextView.class);
    holder.scEnable = Utils.findRequiredViewAsType(source, R.id.scEnable, "field 'scEnable'", SwitchCompat.class);
  }

  @Override
  public final void unbind() {
    PlaceViewHolder holder = this.holder;
    // The saved holder reference doubles as the bound flag; once it is nulled, any further unbind
    // throws IllegalStateException.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.ivIcon = null;
    holder.tvName = null;
    holder.tvAddress = null;
    holder.scEnable = null;
  }
}
