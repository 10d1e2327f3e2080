/*
 * Connects a SettingViewHolder's icon, headline and divider fields to views found by resource id
 * in the source view. unbind() nulls those fields and works once per binding, because it clears
 * the stored holder before the fields.
 */
package com.fennetec.tracker.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import unnamed.ButterKnifeUtils;

public class SettingViewHolder_ViewBinding implements Unbinder {
  private SettingViewHolder target;

  public SettingViewHolder_ViewBinding(SettingViewHolder target, View source) {
    this.target = target;

    target.ivIcon = ButterKnifeUtils.findView(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvHeadline = ButterKnifeUtils.findView(source, R.id.tv_headline, "field 'tvHeadline'", TextView.class);
    // The divider field is a plain View, so it is looked up without a target class.
    target.vDivider = ButterKnifeUtils.findView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  public void unbind() {
    SettingViewHolder target = this.target;
    // An already cleared target marks a repeated unbind, which is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvHeadline = null;
    target.vDivider = null;
  }
}
