/*
 * Connects BatteryAlertViewHolder's annotated fields to views. The constructor looks each one up
 * by id in the source view, which fails if a view is missing, and unbind sets them all back to
 * null. unbind can succeed only once.
 */
package com.fennetec.tracker.adapters.holders;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import butterknife.internal.Utils;

public class BatteryAlertViewHolder_ViewBinding implements Unbinder {
  private BatteryAlertViewHolder target;

  public BatteryAlertViewHolder_ViewBinding(BatteryAlertViewHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.scEnable = Utils.findRequiredViewAsType(source, R.id.scEnable, "field 'scEnable'", SwitchCompat.class);
    // Plain lookup without a type check, because vDivider is declared as a View.
    target.vDivider = Utils.findRequiredView(source, R.id.vDivider, "field 'vDivider'");
  }

  @Override
  public final void unbind() {
    BatteryAlertViewHolder target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.scEnable = null;
    target.vDivider = null;
  }
}
