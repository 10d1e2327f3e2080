/*
 * Binds MemberViewHolder's eight view fields to the children of its row view by id. Each lookup
 * fails at construction if the view is missing, and the typed lookups also check the class. unbind
 * sets every field back to null so the holder no longer references the row's views.
 */
package com.fennetec.tracker.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import butterknife.internal.Utils;

public class MemberViewHolder_ViewBinding implements Unbinder {
  private MemberViewHolder holder;

  public MemberViewHolder_ViewBinding(MemberViewHolder holder, View source) {
    this.holder = holder;

    holder.tvName = Utils.findRequiredViewAsType(source, R.id.member_name, "field 'tvName'", TextView.class);
    holder.tvAddress = Utils.findRequiredViewAsType(source, R.id.member_address, "field 'tvAddress'", TextView.class);
    holder.ivAvatar = Utils.findRequiredViewAsType(source, R.id.member_avatar, "field 'ivAvatar'", ImageView.class);
    holder.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    holder.tvBattery = Utils.findRequiredViewAsType(source, R.id.tvBattery, "field 'tvBattery'", TextView.class);
    // vActionLocationHistory is a plain View, so the untyped lookup is enough here.
    holder.vActionLocationHistory = Utils.findRequiredView(source, R.id.vActionLocationHistory, "field 'vActionLocationHistory'");
    holder.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    holder.llChildName = Utils.findRequiredViewAsType(source, R.id.llChildName, "field 'llChildName'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    MemberViewHolder holder = this.holder;
    // Clearing is allowed once: the holder reference is nulled before the fields, so a repeated
    // unbind throws.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvName = null;
    holder.tvAddress = null;
    holder.ivAvatar = null;
    holder.tvDate = null;
    holder.tvBattery = null;
    holder.vActionLocationHistory = null;
    holder.llName = null;
    holder.llChildName = null;
  }
}
