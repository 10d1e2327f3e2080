/*
 * Connects a SettingsAppViewHolder's title and SpringIndicator fields to views found by resource
 * id in the source view. unbind() nulls both fields and may run only once, because the stored
 * holder reference is cleared first.
 */
package com.fennetec.tracker.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;
import com.fennetec.tracker.views.SpringIndicator;

import unnamed.ButterKnifeUtils;

public class SettingsAppViewHolder_ViewBinding implements Unbinder {
  private SettingsAppViewHolder target;

  public SettingsAppViewHolder_ViewBinding(SettingsAppViewHolder target, View source) {
    this.target = target;

    target.tvTitle = ButterKnifeUtils.findView(source, R.id.settings_app_tv_title, "field 'tvTitle'", TextView.class);
    target.springIndicator = ButterKnifeUtils.findView(source, R.id.spring_indicator, "field 'springIndicator'", SpringIndicator.class);
  }

  @Override
  public void unbind() {
    SettingsAppViewHolder target = this.target;
    // A null target shows the bindings were already released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.springIndicator = null;
  }
}
