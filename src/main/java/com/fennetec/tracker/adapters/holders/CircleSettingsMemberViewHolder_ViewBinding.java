/*
 * Connects CircleSettingsMemberViewHolder's avatar, name and remove-view fields to views found by
 * id in the source view, which fails if any is missing. unbind nulls them and can succeed only
 * once.
 */
package com.fennetec.tracker.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import butterknife.internal.Utils;

public class CircleSettingsMemberViewHolder_ViewBinding implements Unbinder {
  private CircleSettingsMemberViewHolder target;

  public CircleSettingsMemberViewHolder_ViewBinding(CircleSettingsMemberViewHolder target,
      View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // Untyped lookup, since vRemove is declared as a View.
    target.vRemove = Utils.findRequiredView(source, R.id.vRemove, "field 'vRemove'");
  }

  @Override
  public final void unbind() {
    CircleSettingsMemberViewHolder target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.vRemove = null;
  }
}
