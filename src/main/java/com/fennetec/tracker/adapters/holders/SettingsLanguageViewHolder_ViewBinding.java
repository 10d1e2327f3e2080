/*
 * Connects a SettingsLanguageViewHolder's selection mark and headline fields to views found by
 * resource id in the source view. unbind() nulls them and works once per binding, because it
 * clears the holder reference before touching the fields.
 */
package com.fennetec.tracker.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import unnamed.ButterKnifeUtils;

public class SettingsLanguageViewHolder_ViewBinding implements Unbinder {
  private SettingsLanguageViewHolder target;

  public SettingsLanguageViewHolder_ViewBinding(SettingsLanguageViewHolder target, View source) {
    this.target = target;

    target.ivSelected = ButterKnifeUtils.findView(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.tvHeadline = ButterKnifeUtils.findView(source, R.id.language_tv_headline, "field 'tvHeadline'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsLanguageViewHolder target = this.target;
    // The cleared target marks a binding that was already released, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelected = null;
    target.tvHeadline = null;
  }
}
